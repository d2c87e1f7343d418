// Stand-in for Xaero's World Map.
package xaero.map.highlight;

import net.minecraft.util.text.ITextComponent;

public abstract class ChunkHighlighter {
    public abstract boolean regionHasHighlights(int dimension, int regionX, int regionZ);

    public abstract int[] getColors(int dimension, int chunkX, int chunkZ);

    public abstract ITextComponent getTooltip(int dimension, int chunkX, int chunkZ);
}
