// Stand-in for Xaero's World Map.
package xaero.map.region;

public class MapTileChunk {
    public MapTileChunk getLeafTexture() { return this; }
    public void requestHighlightOnlyUpload() {}
    public void setToUpdateBuffers(boolean value) {}
}
