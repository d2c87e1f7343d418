// Stand-in for FTB Library.
package com.feed_the_beast.ftblib.lib.data;

import net.minecraft.server.MinecraftServer;

public class Universe {
    private static final Universe INSTANCE = new Universe();
    public MinecraftServer server;

    public static Universe get() { return INSTANCE; }
}
