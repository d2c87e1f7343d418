// Stand-in for Minecraft.
package net.minecraft.server;

import java.util.*;

import net.minecraft.entity.player.EntityPlayerMP;

public class MinecraftServer {
    private final List<EntityPlayerMP> players = new ArrayList<>();

    /**
     * Returns the server itself, whereas Minecraft's returns a separate PlayerList.
     */
    public MinecraftServer func_184103_al() { return this; }
    public List<EntityPlayerMP> func_181057_v() { return players; }
}
