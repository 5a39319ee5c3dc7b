// Stand-in for the game.
package com.mojang.blaze3d.systems;

public class RenderSystem
{
    /**
     * Empty here; the game's call turns on OpenGL blending.
     */
    public static void enableBlend() {}
}
