// Stand-in for Xaero's World Map.
package xaero.map.world;

import java.util.*;

import xaero.map.region.*;

public class MapDimension {
    public final int dimId;
    private final Regions regions = new Regions();
    private final HighlighterHandler highlightHandler = new HighlighterHandler();

    MapDimension(int dimId) {
        this.dimId = dimId;
        regions.loaded.add(new BranchLeveledRegion());
        for (int i = 0; i < 4; i++) regions.loaded.add(new MapRegion(this, i / 2 - 1, i % 2 - 1));
    }

    public Regions getLayeredMapRegions() { return regions; }
    public HighlighterHandler getHighlightHandler() { return highlightHandler; }

    public static class Regions {
        private final List<LeveledRegion<?>> loaded = new ArrayList<>();

        public List<LeveledRegion<?>> getLoadedListUnsynced() { return loaded; }
    }

    public static class HighlighterHandler {
        public void clearCachedHashes() {}
    }
}
