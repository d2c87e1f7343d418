// Stand-in for Xaero's World Map.
package xaero.map;

public class WorldMapSession {
    private static WorldMapSession current;
    private final MapProcessor mapProcessor = new MapProcessor();

    public static void setCurrentSession(WorldMapSession session) { current = session; }
    public static WorldMapSession getCurrentSession() { return current; }
    public MapProcessor getMapProcessor() { return mapProcessor; }
}
