/*
 * Declares the mod's one network channel and its five radio messages. register binds each record
 * to a fixed id with an encoder and a decoder. RadioState and RadioPlay are passed on the client
 * to RadioClient, and toServer is how client code sends the other three. register must run before
 * anything is sent or received.
 */
package com.syranor;

import com.syranor.client.RadioClient;
import java.util.UUID;
import java.util.function.Supplier;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public final class Network
{
    /**
     * Both sides accept only version "1", so a peer with any other value is refused. Change all
     * three values together when the message layout changes.
     */
    private static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(PHE.id("main"), () -> "1", "1"::equals, "1"::equals);

    public record RadioState(CompoundTag data) {}
    public record RadioPlay(String dialogue, UUID token) {}
    public record RadioPress() {}
    public record RadioInterrupt(UUID token) {}
    public record RadioFinish(UUID token) {}

    // The mod's server half handles the last three.
    static void register() {
        CHANNEL.registerMessage(0, RadioState.class, (m, b) -> b.m_130079_(m.data()), b -> new RadioState(b.m_130260_()), (m, c) -> onClient(c, () -> RadioClient.sync(m)));
        // Fields are read back in the order they were written: the dialogue string first, then the
        // token.
        CHANNEL.registerMessage(1, RadioPlay.class, (m, b) -> b.m_130070_(m.dialogue()).m_130077_(m.token()), b -> new RadioPlay(b.m_130277_(), b.m_130259_()), (m, c) -> onClient(c, () -> RadioClient.play(m)));
        CHANNEL.registerMessage(2, RadioPress.class, (m, b) -> {}, b -> new RadioPress(), null);
        CHANNEL.registerMessage(3, RadioInterrupt.class, (m, b) -> b.m_130077_(m.token()), b -> new RadioInterrupt(b.m_130259_()), null);
        CHANNEL.registerMessage(4, RadioFinish.class, (m, b) -> b.m_130077_(m.token()), b -> new RadioFinish(b.m_130259_()), null);
    }
    /**
     * Defers the RadioClient call to the client's main thread, because Forge runs packet handlers
     * off that thread.
     */
    private static void onClient(Supplier<NetworkEvent.Context> c, Runnable work) { c.get().enqueueWork(work); c.get().setPacketHandled(true); }
    public static void toServer(Object packet) { CHANNEL.sendToServer(packet); }
}
