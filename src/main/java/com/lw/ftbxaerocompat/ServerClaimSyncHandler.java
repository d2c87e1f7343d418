/*
 * Keeps each client's copy of the FTB Utilities chunk claims current by reacting to server events.
 * On login, the joining player gets one message for each dimension that has valid claims. After
 * each claim, unclaim, load or unload event, the whole claim map of the affected dimension is
 * rebuilt from ClaimedChunks and broadcast to every online player. Entries are keyed by
 * FTBClaimsManager.makeKey of the chunk's X and Z, and each value is built from the owning team
 * and the chunk's loaded flag.
 */
package com.lw.ftbxaerocompat;

import com.feed_the_beast.ftblib.lib.data.ForgeTeam;
import com.feed_the_beast.ftblib.lib.data.Universe;
import com.feed_the_beast.ftbutilities.data.ClaimedChunk;
import com.feed_the_beast.ftbutilities.data.ClaimedChunks;
import com.feed_the_beast.ftbutilities.events.chunks.ChunkModifiedEvent;
import com.lw.ftbxaerocompat.network.MessageSyncClaims;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;

public class ServerClaimSyncHandler {

    @SubscribeEvent
    public static void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent e) {
        // The cast below needs a server-side player, so any other player object is ignored.
        if (!(e.player instanceof EntityPlayerMP)) return;

        FTBUXaeroCompat.LOGGER.info("[FTBUXaeroCompat] Player logged in, sending claims sync to " + e.player.func_70005_c_());
        sendFullSync((EntityPlayerMP) e.player);
    }

    @SubscribeEvent
    public static void onChunkClaimed(ChunkModifiedEvent.Claimed e) {
        if (!ClaimedChunks.isActive()) return;
        // The claim queue is processed before the rebuild reads getAllChunks.
        if (ClaimedChunks.instance != null) {
            ClaimedChunks.instance.processQueue();
        }
        resyncDimension(e.getChunk().getPos().dim);
    }

    @SubscribeEvent
    public static void onChunkUnclaimed(ChunkModifiedEvent.Unclaimed e) {
        if (!ClaimedChunks.isActive()) return;
        if (ClaimedChunks.instance != null) {
            ClaimedChunks.instance.processQueue();
        }
        // Rebuild the dimension's claims, then drop the unclaimed chunk in case it is still listed
        int dimension = e.getChunk().getPos().dim;
        // The key is made with the same makeKey call that buildDimensionClaims uses, so remove
        // matches the rebuilt entry for this chunk.
        long key = FTBClaimsManager.makeKey(e.getChunk().getPos().posX, e.getChunk().getPos().posZ);
        Map<Long, FTBClaimsManager.ClaimInfo> claims = buildDimensionClaims(dimension);
        claims.remove(key);
        broadcastClaims(dimension, claims);
    }

    @SubscribeEvent
    public static void onChunkLoaded(ChunkModifiedEvent.Loaded e) {
        if (!ClaimedChunks.isActive()) return;
        resyncDimension(e.getChunk().getPos().dim);
    }

    @SubscribeEvent
    public static void onChunkUnloaded(ChunkModifiedEvent.Unloaded e) {
        if (!ClaimedChunks.isActive()) return;
        resyncDimension(e.getChunk().getPos().dim);
    }

    private static void sendFullSync(EntityPlayerMP player) {
        // If claims are inactive at login, the player gets no initial data. Their map only fills
        // once a later chunk event resyncs a dimension.
        if (!ClaimedChunks.isActive()) {
            FTBUXaeroCompat.LOGGER.warn("[FTBUXaeroCompat] ClaimedChunks not active, skipping sync");
            return;
        }
        // With no valid claims the map is empty, so the loop sends nothing.
        Map<Integer, Map<Long, FTBClaimsManager.ClaimInfo>> allClaims = buildAllClaims();
        FTBUXaeroCompat.LOGGER.info("[FTBUXaeroCompat] Sending full sync to " + player.func_70005_c_() + ": " + allClaims.size() + " dimensions");
        for (Map.Entry<Integer, Map<Long, FTBClaimsManager.ClaimInfo>> entry : allClaims.entrySet()) {
            FTBUXaeroCompat.LOGGER.info("[FTBUXaeroCompat] Sending " + entry.getValue().size() + " claims for dimension " + entry.getKey() + " to " + player.func_70005_c_());
            // Each dimension travels as its own message, so the client replaces its claims one
            // dimension at a time.
            FTBUXaeroCompat.NETWORK.sendTo(
                    new MessageSyncClaims(entry.getKey(), entry.getValue()),
                    player
            );
        }
    }

    private static void resyncDimension(int dimension) {
        if (!ClaimedChunks.isActive()) return;
        Map<Long, FTBClaimsManager.ClaimInfo> claims = buildDimensionClaims(dimension);
        broadcastClaims(dimension, claims);
    }

    /**
     * One message object is shared by every send. An empty claims map is still broadcast, so
     * clients also receive dimensions whose last claim is gone.
     */
    private static void broadcastClaims(int dimension, Map<Long, FTBClaimsManager.ClaimInfo> claims) {
        MessageSyncClaims msg = new MessageSyncClaims(dimension, claims);
        // Sends to each player in the list the server call returns.
        for (EntityPlayerMP player : Universe.get().server.func_184103_al().func_181057_v()) {
            FTBUXaeroCompat.NETWORK.sendTo(msg, player);
        }
    }

    /**
     * Groups every valid claimed chunk by dimension. Instance is checked again after processQueue
     * before chunks are read; if it is null, the result is empty.
     */
    private static Map<Integer, Map<Long, FTBClaimsManager.ClaimInfo>> buildAllClaims() {
        Map<Integer, Map<Long, FTBClaimsManager.ClaimInfo>> result = new HashMap<>();
        if (ClaimedChunks.instance != null) {
            ClaimedChunks.instance.processQueue();
        }
        if (ClaimedChunks.instance != null) {
            for (ClaimedChunk chunk : ClaimedChunks.instance.getAllChunks()) {
                if (chunk.isInvalid()) continue;
                int dim = chunk.getPos().dim;
                // The inner map is created on the first chunk seen for a dimension, so dimensions
                // without valid chunks get no entry.
                result.computeIfAbsent(dim, k -> new HashMap<>())
                        .put(FTBClaimsManager.makeKey(chunk.getPos().posX, chunk.getPos().posZ), createClaimInfo(chunk));
            }
        }
        return result;
    }

    private static Map<Long, FTBClaimsManager.ClaimInfo> buildDimensionClaims(int dimension) {
        Map<Long, FTBClaimsManager.ClaimInfo> claims = new HashMap<>();
        // Scans all claimed chunks and keeps only the valid ones in the requested dimension. If
        // there are none, the map is empty.
        for (ClaimedChunk chunk : ClaimedChunks.instance.getAllChunks()) {
            if (chunk.isInvalid()) continue;
            if (chunk.getPos().dim == dimension) {
                claims.put(FTBClaimsManager.makeKey(chunk.getPos().posX, chunk.getPos().posZ), createClaimInfo(chunk));
            }
        }
        return claims;
    }

    /**
     * Passes the team colour as a packed rgba int, the team title text and whether the chunk is
     * loaded.
     */
    private static FTBClaimsManager.ClaimInfo createClaimInfo(ClaimedChunk chunk) {
        ForgeTeam team = chunk.getTeam();
        return new FTBClaimsManager.ClaimInfo(
                team.getColor().getColor().rgba(),
                team.getTitle().func_150260_c(),
                chunk.isLoaded()
        );
    }
}
