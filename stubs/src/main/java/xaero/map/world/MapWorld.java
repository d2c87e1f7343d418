// Stand-in for Xaero's World Map.
package xaero.map.world;

import java.util.*;

public class MapWorld {
    private final Map<Integer, MapDimension> dimensions = new HashMap<>();

    public MapDimension openDimension(int dim) { return dimensions.computeIfAbsent(dim, MapDimension::new); }
    public MapDimension getDimension(int dim) { return dimensions.get(dim); }
}
