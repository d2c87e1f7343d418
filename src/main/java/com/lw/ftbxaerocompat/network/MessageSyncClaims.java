/*
 * Carries one dimension's complete claim map from server to client. On arrival, the map is stored
 * in FTBClaimsManager and Xaero's world map is made to redraw its highlights. On the wire, the
 * dimension comes first, then an entry count, then for each entry a long key, two colour ints, a
 * UTF-8 team name and a loaded flag. fromBytes reads these in exactly the order toBytes writes
 * them. The handler's refresh waits for Xaero's session, map processor, world and dimension,
 * re-queuing itself until all exist or the retries run out.
 */
package com.lw.ftbxaerocompat.network;

import com.lw.ftbxaerocompat.FTBClaimsHighlighter;
import com.lw.ftbxaerocompat.FTBClaimsManager;
import com.lw.ftbxaerocompat.FTBUXaeroCompat;

import io.netty.buffer.ByteBuf;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ForkJoinPool;

import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

import xaero.map.WorldMapSession;
import xaero.map.highlight.MapRegionHighlightsPreparer;
import xaero.map.region.BranchLeveledRegion;
import xaero.map.region.LeveledRegion;
import xaero.map.region.MapRegion;
import xaero.map.region.MapTileChunk;
import xaero.map.world.MapDimension;
import xaero.map.world.MapWorld;

public class MessageSyncClaims implements IMessage {

    private int dimension;
    private Map<Long, FTBClaimsManager.ClaimInfo> claims;

    /**
     * The network layer creates the message through this empty constructor and then fills it with
     * fromBytes.
     */
    public MessageSyncClaims() {}

    /**
     * The map is kept by reference, so toBytes serialises whatever it holds when the message is
     * encoded.
     */
    public MessageSyncClaims(int dimension, Map<Long, FTBClaimsManager.ClaimInfo> claims) {
        this.dimension = dimension;
        this.claims = claims;
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeInt(dimension);
        // The count written first tells fromBytes how many entries follow.
        buf.writeInt(claims.size());
        for (Map.Entry<Long, FTBClaimsManager.ClaimInfo> entry : claims.entrySet()) {
            buf.writeLong(entry.getKey());
            buf.writeInt(entry.getValue().fillColor);
            buf.writeInt(entry.getValue().borderColor);
            ByteBufUtils.writeUTF8String(buf, entry.getValue().teamName);
            buf.writeBoolean(entry.getValue().isLoaded);
        }
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        dimension = buf.readInt();
        int size  = buf.readInt();
        // The map is pre-sized to the received count. A negative count makes the HashMap
        // constructor throw, and a short buffer makes a later read throw.
        claims = new HashMap<>(size);
        for (int i = 0; i < size; i++) {
            // Java evaluates arguments left to right, so the reads run as key, fill colour, border
            // colour, name, loaded flag, matching toBytes.
            claims.put(buf.readLong(), new FTBClaimsManager.ClaimInfo(
                    buf.readInt(), buf.readInt(),
                    ByteBufUtils.readUTF8String(buf), buf.readBoolean()
            ));
        }
    }

    public static class Handler implements IMessageHandler<MessageSyncClaims, IMessage> {

        /**
         * Attempts are numbered 0 to 600, so a refresh runs at most 601 times; each retry is
         * another queued task, not a timed wait.
         */
        private static final int MAX_RETRIES = 600;

        @Override
        public IMessage onMessage(MessageSyncClaims message, MessageContext ctx) {
            // Messages were registered for Side.CLIENT only, so any other side is ignored.
            if (!ctx.side.isClient()) return null;

            FTBUXaeroCompat.LOGGER.info("[FTBUXaeroCompat] Received " + message.claims.size()
                    + " claims for dimension " + message.dimension);

            // The claims are stored immediately, even if the map refresh below later gives up.
            FTBClaimsManager.setDimensionClaims(message.dimension, message.claims);
            scheduleRefresh(message.dimension, 0);
            return null;
        }

        // Re-queues itself on the client thread until Xaero's map for the dimension is available
        private static void scheduleRefresh(int dimension, int attempt) {
            // Every retry queues a new task, and attempt counts how many came before it.
            // It is queued from a pool thread, as func_152344_a runs a task at once on the client thread.
            ForkJoinPool.commonPool().execute(() -> Minecraft.func_71410_x().func_152344_a(() -> {
                // Any exception is logged and ends that attempt without scheduling another.
                try {
                    WorldMapSession session = WorldMapSession.getCurrentSession();
                    if (session == null || session.getMapProcessor() == null) {
                        // The warning is logged only on the first attempt, not on every retry.
                        if (attempt == 0)
                            FTBUXaeroCompat.LOGGER.warn("[FTBUXaeroCompat] No WorldMap session yet, retrying...");
                        // Once attempt reaches MAX_RETRIES, the task stops silently while the
                        // stored claims stay in place.
                        if (attempt < MAX_RETRIES) scheduleRefresh(dimension, attempt + 1);
                        return;
                    }

                    // A finalizing processor ends the refresh with no retry.
                    if (session.getMapProcessor().isFinalizing()) {
                        FTBUXaeroCompat.LOGGER.warn("[FTBUXaeroCompat] MapProcessor is finalizing, aborting refresh");
                        return;
                    }

                    // Each new session brings a new registry without the highlighter.
                    FTBClaimsHighlighter.registerInto(session.getMapProcessor().getHighlighterRegistry());

                    MapWorld mw = session.getMapProcessor().getMapWorld();
                    if (mw == null) {
                        if (attempt < MAX_RETRIES) scheduleRefresh(dimension, attempt + 1);
                        return;
                    }

                    MapDimension mapDim = mw.getDimension(dimension);
                    if (mapDim == null || mapDim.getLayeredMapRegions() == null) {
                        if (attempt < MAX_RETRIES) scheduleRefresh(dimension, attempt + 1);
                        return;
                    }

                    FTBUXaeroCompat.LOGGER.debug("[FTBUXaeroCompat] Refreshing Xaero cache for dimension " + dimension);
                    mapDim.getHighlightHandler().clearCachedHashes();
                    MapRegionHighlightsPreparer preparer = session.getMapProcessor().getMapRegionHighlightsPreparer();

                    // Branch regions are flagged to check for updates down their whole subtree.
                    // Level-0 leaf regions are cast to MapRegion and get their highlights
                    // prepared, and regions at other levels are left alone.
                    for (LeveledRegion<?> region : mapDim.getLayeredMapRegions().getLoadedListUnsynced()) {
                        if (region instanceof BranchLeveledRegion) {
                            ((BranchLeveledRegion) region).setShouldCheckForUpdatesRecursive(true);
                        } else if (region.getLevel() == 0) {
                            MapRegion mapRegion = (MapRegion) region;
                            preparer.prepare(mapRegion, true);
                            // Each leaf region holds an 8 by 8 grid of tile chunks. Missing ones
                            // are skipped, and each present one gets a highlight-only texture
                            // upload and a buffer update.
                            for (int x = 0; x < 8; x++) {
                                for (int z = 0; z < 8; z++) {
                                    MapTileChunk chunk = mapRegion.getChunk(x, z);
                                    if (chunk == null) continue;
                                    chunk.getLeafTexture().requestHighlightOnlyUpload();
                                    chunk.setToUpdateBuffers(true);
                                }
                            }
                        }
                    }

                    FTBUXaeroCompat.LOGGER.info("[FTBUXaeroCompat] Xaero cache refreshed for dimension " + dimension);

                } catch (Exception e) {
                    FTBUXaeroCompat.LOGGER.error("[FTBUXaeroCompat] Failed to refresh cache", e);
                }
            }));
        }

    }
}
