// Stand-in for FTB Utilities.
package com.feed_the_beast.ftbutilities.data;

import com.feed_the_beast.ftblib.lib.math.ChunkDimPos;

import java.util.*;

public class ClaimedChunks {
    public static ClaimedChunks instance;
    private final Map<String, ClaimedChunk> chunks = new HashMap<>();
    private final Map<String, ClaimedChunk> queue = new LinkedHashMap<>();

    private static String key(ChunkDimPos pos) { return pos.posX + " " + pos.posZ + " " + pos.dim; }
    public static boolean isActive() { return instance != null; }
    public void addChunk(ClaimedChunk chunk) { queue.put(key(chunk.getPos()), chunk); }
    public void removeChunk(ChunkDimPos pos) { queue.put(key(pos), null); }
    public ClaimedChunk getChunk(ChunkDimPos pos) { return chunks.get(key(pos)); }
    public Collection<ClaimedChunk> getAllChunks() { return chunks.values(); }

    public void processQueue() {
        queue.forEach((key, chunk) -> chunks.compute(key, (k, old) -> chunk));
        queue.clear();
    }
}
