// Stand-in for Minecraft Forge.
package net.minecraftforge.fml.common.network;

import static java.nio.charset.StandardCharsets.UTF_8;

import io.netty.buffer.*;

public class ByteBufUtils {
    public static void writeUTF8String(ByteBuf buf, String string) {
        // Prefixes a two-byte length, whereas Forge writes a varint.
        buf.writeShort(ByteBufUtil.utf8Bytes(string)).writeCharSequence(string, UTF_8);
    }

    public static String readUTF8String(ByteBuf buf) {
        return buf.readCharSequence(buf.readUnsignedShort(), UTF_8).toString();
    }
}
