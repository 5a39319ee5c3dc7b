/*
 * Opacity rises from 0 to 1 over the first 0.25 s, stays at 1 until 4 s and reaches 0 at 5 s; 4.5
 * s gives 0.5.
 */
package com.syranor.radio;

public final class RadioNotice
{
    public static float opacity(double seconds) { return (float) Math.max(0, Math.min(1, Math.min(seconds / .25, 5 - seconds))); }
}
