// Stand-in for Xaero's World Map.
package xaero.map.region;

import net.minecraft.util.text.ITextComponent;

import xaero.map.world.MapDimension;

public class MapRegion extends LeveledRegion<MapTileChunk> {
    public final MapDimension dimension;
    public final int regionX, regionZ;
    public int[][][] colors = new int[32][32][];
    public ITextComponent[][] tooltips;

    public MapRegion(MapDimension dimension, int regionX, int regionZ) {
        this.dimension = dimension;
        this.regionX = regionX;
        this.regionZ = regionZ;
    }

    public int getLevel() { return 0; }
    /**
     * Fresh object per call, unlike Xaero's stored tile chunks.
     */
    public MapTileChunk getChunk(int x, int z) { return new MapTileChunk(); }
}
