// Stand-in for Minecraft Forge.
package net.minecraftforge.fml.common.gameevent;

import net.minecraft.entity.player.EntityPlayer;

public class PlayerEvent {
    /**
     * Unlike Forge's, this event does not extend PlayerEvent.
     */
    public static class PlayerLoggedInEvent {
        public final EntityPlayer player;

        public PlayerLoggedInEvent(EntityPlayer player) { this.player = player; }
    }
}
