// Stand-in for Minecraft Forge.
package net.minecraftforge.fml.common.network.simpleimpl;

import io.netty.buffer.*;

import java.util.*;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.relauncher.Side;

public class SimpleNetworkWrapper {
    private final Map<Integer, Object[]> registered = new HashMap<>();

    public void registerMessage(Class<?> handler, Class<?> message, int discriminator, Side side) {
        registered.put(discriminator, new Object[] {handler, message, side});
    }

    /**
     * Ignores the player and handles the message at once on this thread, whereas Forge sends it to
     * that player's client.
     */
    public void sendTo(IMessage message, EntityPlayerMP player) {
        ByteBuf buf = Unpooled.buffer();
        registered.forEach((d, r) -> { if (r[1] == message.getClass()) buf.writeByte(d); });
        message.toBytes(buf);

        Object[] r = registered.get((int) buf.readByte());
        try {
            IMessage received = (IMessage) ((Class<?>) r[1]).newInstance();
            received.fromBytes(buf);
            ((IMessageHandler<IMessage, ?>) ((Class<?>) r[0]).newInstance()).onMessage(received, new MessageContext((Side) r[2]));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
