// Stand-in for Xaero's World Map.
package xaero.map.region;

import net.minecraft.util.text.ITextComponent;

import xaero.map.world.MapDimension;

public class MapRegion extends LeveledRegion<MapTileChunk> {
    public final MapDimension dimension;
    public final int regionX, regionZ;
    public int[][][] colors = new int[32][32][];
    public ITextComponent[][] tooltips;
    private final MapTileChunk[] chunks = new MapTileChunk[64];

    public MapRegion(MapDimension dimension, int regionX, int regionZ) {
        this.dimension = dimension;
        this.regionX = regionX;
        this.regionZ = regionZ;
        for (int i = 0; i < 64; i++) chunks[i] = new MapTileChunk();
    }

    public int getLevel() { return 0; }
    public MapTileChunk getChunk(int x, int z) { return chunks[x * 8 + z]; }
}
