/*
 * Holds one static flag, which suppressHands returns unchanged.
 */
package com.syranor.client;

// The capture mode's flag, set by that part of the mod.
public final class ClientCapture
{
    public static boolean capturing;
    public static boolean suppressHands() { return capturing; }
}
