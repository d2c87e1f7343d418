// Stand-in for FTB Library.
package com.feed_the_beast.ftblib.lib.math;

public class ChunkDimPos {
    public final int posX, posZ, dim;

    public ChunkDimPos(int posX, int posZ, int dim) {
        this.posX = posX;
        this.posZ = posZ;
        this.dim = dim;
    }
}
