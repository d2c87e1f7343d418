// Stand-in for Xaero's World Map.
package xaero.map.highlight;

import net.minecraft.util.text.ITextComponent;

import xaero.map.region.MapRegion;

public class MapRegionHighlightsPreparer {
    private final HighlighterRegistry registry;

    public MapRegionHighlightsPreparer(HighlighterRegistry registry) { this.registry = registry; }

    public void prepare(MapRegion region, boolean force) {
        region.colors = new int[32][32][];
        region.tooltips = new ITextComponent[32][32];
        int dim = region.dimension.dimId, x0 = region.regionX * 32, z0 = region.regionZ * 32;
        for (ChunkHighlighter h : registry.getHighlighters()) {
            if (!h.regionHasHighlights(dim, region.regionX, region.regionZ)) continue;
            for (int x = 0; x < 32; x++) {
                for (int z = 0; z < 32; z++) {
                    int[] colors = h.getColors(dim, x0 + x, z0 + z);
                    if (colors == null) continue;
                    region.colors[x][z] = colors;
                    region.tooltips[x][z] = h.getTooltip(dim, x0 + x, z0 + z);
                }
            }
        }
    }
}
