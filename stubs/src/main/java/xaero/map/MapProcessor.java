// Stand-in for Xaero's World Map.
package xaero.map;

import xaero.map.highlight.*;
import xaero.map.world.MapWorld;

public class MapProcessor {
    public boolean finalizing;
    private final MapWorld mapWorld = new MapWorld();
    private final HighlighterRegistry highlighterRegistry = new HighlighterRegistry();
    private final MapRegionHighlightsPreparer preparer = new MapRegionHighlightsPreparer(highlighterRegistry);

    public boolean isFinalizing() { return finalizing; }
    public MapWorld getMapWorld() { return mapWorld; }
    public HighlighterRegistry getHighlighterRegistry() { return highlighterRegistry; }
    public MapRegionHighlightsPreparer getMapRegionHighlightsPreparer() { return preparer; }
}
