/*
 * Holds one static flag, which endingActive returns unchanged.
 */
package com.syranor.client;

// The ending sequence's flag, set by that part of the mod.
public final class ClientEvents
{
    public static boolean ending;
    public static boolean endingActive() { return ending; }
}
