// Stand-in for Xaero's World Map.
package xaero.map.world;

import java.util.*;

import xaero.map.region.*;

public class MapDimension {
    public final int dimId;
    private final List<LeveledRegion<?>> loaded = new ArrayList<>();

    MapDimension(int dimId) {
        this.dimId = dimId;
        // Preloads regions (-1,-1) to (0,0); Xaero's list starts empty.
        loaded.add(new BranchLeveledRegion());
        for (int i = 0; i < 4; i++) loaded.add(new MapRegion(this, i / 2 - 1, i % 2 - 1));
    }

    public MapDimension getLayeredMapRegions() { return this; }
    public List<LeveledRegion<?>> getLoadedListUnsynced() { return loaded; }
    public MapDimension getHighlightHandler() { return this; }
    public void clearCachedHashes() {}
}
