// Stand-in for Xaero's World Map.
package xaero.map.highlight;

import java.util.*;

public class HighlighterRegistry {
    private final List<ChunkHighlighter> highlighters = new ArrayList<>();

    public void register(ChunkHighlighter highlighter) { highlighters.add(highlighter); }
    public List<ChunkHighlighter> getHighlighters() { return highlighters; }
}
