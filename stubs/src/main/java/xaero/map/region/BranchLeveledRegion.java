// Stand-in for Xaero's World Map.
package xaero.map.region;

public class BranchLeveledRegion extends LeveledRegion<BranchLeveledRegion> {
    public int getLevel() { return 1; }
    public void setShouldCheckForUpdatesRecursive(boolean value) {}
}
