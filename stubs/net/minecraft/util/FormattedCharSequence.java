// Stand-in for the game.
package net.minecraft.util;

public record FormattedCharSequence(String text) {}
