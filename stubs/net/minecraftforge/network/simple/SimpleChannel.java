// Stand-in for Forge: keeps what goes to the server for the host.
package net.minecraftforge.network.simple;

import java.util.*;
import java.util.function.*;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

@SuppressWarnings("unchecked")
public class SimpleChannel
{
    private final Map<Class<?>, UnaryOperator<Object>> codecs = new HashMap<>();
    private final Map<Class<?>, Consumer<Object>> consumers = new HashMap<>();
    public final List<Object> toServer = new ArrayList<>();

    /**
     * The index is ignored, and messages are encoded and decoded in-process rather than sent over
     * a connection.
     */
    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> consumer) {
        codecs.put(type, m -> { var b = new FriendlyByteBuf(); encoder.accept((M) m, b); return decoder.apply(b); });
        consumers.put(type, m -> { var c = new NetworkEvent.Context(); consumer.accept((M) m, () -> c); });
    }
    public void sendToServer(Object message) { toServer.add(codecs.get(message.getClass()).apply(message)); }
    public void toClient(Object message) { consumers.get(message.getClass()).accept(codecs.get(message.getClass()).apply(message)); }
}
