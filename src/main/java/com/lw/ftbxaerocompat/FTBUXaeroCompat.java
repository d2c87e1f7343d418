/*
 * Creates the mod's network channel during pre-initialization and registers the claim-sync message
 * for client-side handling under discriminator 0. It also subscribes the server claim handler to
 * the Forge event bus. NETWORK stays null until preInit runs, and every send in
 * ServerClaimSyncHandler goes through it.
 */
package com.lw.ftbxaerocompat;

import com.lw.ftbxaerocompat.network.MessageSyncClaims;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod(
        modid = Tags.MOD_ID,
        name = Tags.MOD_NAME,
        version = Tags.VERSION
)
public class FTBUXaeroCompat {

    public static final Logger LOGGER = LogManager.getLogger(Tags.MOD_NAME);
    public static SimpleNetworkWrapper NETWORK;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        NETWORK = NetworkRegistry.INSTANCE.newSimpleChannel(Tags.MOD_ID);

        NETWORK.registerMessage(
                MessageSyncClaims.Handler.class,
                MessageSyncClaims.class,
                0,
                Side.CLIENT
        );

        // Registering the class rather than an instance subscribes only its static @SubscribeEvent
        // methods.
        MinecraftForge.EVENT_BUS.register(ServerClaimSyncHandler.class);
    }
}
