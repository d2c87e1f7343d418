// Stand-in for Xaero's World Map.
package xaero.map.region;

public abstract class LeveledRegion<T> {
    public abstract int getLevel();
}
