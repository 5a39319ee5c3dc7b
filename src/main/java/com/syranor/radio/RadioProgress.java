/*
 * hasUnheard is true while some unlocked id is missing from heard; heard ids that were never
 * unlocked don't matter.
 */
package com.syranor.radio;

import java.util.Set;

public record RadioProgress(Set<String> unlocked, Set<String> heard)
{
    public boolean hasUnheard() { return !heard.containsAll(unlocked); }
}
