/*
 * Measures playback seconds from nanosecond timestamps, leaving out paused time, and reads 0
 * before start. tick adds the gap since the previous tick to paused when the tick is flagged
 * paused. seconds and finished read the time as of the last tick, while sample reads any moment
 * and holds still while paused.
 */
package com.syranor.radio;

public final class RadioClock
{
    private boolean started;
    private long start, last, paused;

    public void start(long nanos) { started = true; start = last = nanos; }
    public boolean started() { return started; }
    public void tick(long now, boolean paused) { if (started && paused) this.paused += now - last; last = now; }
    public double seconds() { return started ? (last - start - paused) / 1e9 : 0; }
    public double sample(long now, boolean paused) { return !started ? 0 : paused ? seconds() : (now - start - this.paused) / 1e9; }
    public boolean finished(double duration) { return started && seconds() >= duration; }
}
