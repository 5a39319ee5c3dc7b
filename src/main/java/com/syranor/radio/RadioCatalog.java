/*
 * Fixed table of radio dialogues, each with a sound id, a length in seconds and subtitle lines
 * with start times. of numbers the subtitle keys from 1 in the order the starts are given, and get
 * returns null for an unknown id.
 */
package com.syranor.radio;

import java.util.*;

public final class RadioCatalog
{
    public record Line(double start, String key) {}
    public record Dialogue(String sound, double duration, List<Line> subtitles) {
        /**
         * Steps forward while the next line has already started, so starts must be ascending. The
         * result is -1 before the first line; 9 s in dialog_start gives 2.
         */
        public int cueAt(double seconds) { int cue = -1; while (cue + 1 < subtitles.size() && subtitles.get(cue + 1).start() <= seconds) cue++; return cue; }
    }
    private static final Map<String, Dialogue> DIALOGUES = Map.of("dialog_start", of("dialog_start", 3, .2, 1.2, 2.2), "dialog_next", of("dialog_next", 2, .2, 1.1));

    private static Dialogue of(String id, double duration, double... starts) {
        List<Line> lines = new ArrayList<>();
        for (double start : starts) lines.add(new Line(start, "radio.syranor." + id + "." + (lines.size() + 1)));
        return new Dialogue("syranor:radio." + id, duration, lines);
    }
    public static Dialogue get(String id) { return DIALOGUES.get(id); }
}
