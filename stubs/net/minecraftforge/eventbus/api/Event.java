// Stand-in for Forge: here the type of events that can be canceled.
package net.minecraftforge.eventbus.api;

public interface Event
{
    void setCanceled(boolean canceled);
    boolean isCanceled();
}
