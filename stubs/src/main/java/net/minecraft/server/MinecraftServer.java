// Stand-in for Minecraft.
package net.minecraft.server;

import java.util.*;

import net.minecraft.entity.player.EntityPlayerMP;

public class MinecraftServer {
    private final PlayerList playerList = new PlayerList();

    public PlayerList func_184103_al() { return playerList; }

    public static class PlayerList {
        private final List<EntityPlayerMP> players = new ArrayList<>();

        public List<EntityPlayerMP> func_181057_v() { return players; }
    }
}
