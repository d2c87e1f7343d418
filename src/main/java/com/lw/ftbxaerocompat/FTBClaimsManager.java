package com.lw.ftbxaerocompat;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Client side store of the claims. Written by the network thread and read by the client's, so a
 * dimension's map is swapped whole.
 */
public class FTBClaimsManager {

    private static final Map<Integer, Map<Long, ClaimInfo>> CLAIMS = new ConcurrentHashMap<>();

    // The mask keeps a negative chunkZ from overwriting chunkX.
    public static long makeKey(int chunkX, int chunkZ) {
        return ((long) chunkX << 32) | (chunkZ & 0xFFFFFFFFL);
    }

    public static void setDimensionClaims(int dimension, Map<Long, ClaimInfo> claims) {
        CLAIMS.put(dimension, claims);
    }

    public static ClaimInfo getClaim(int dimension, int chunkX, int chunkZ) {
        Map<Long, ClaimInfo> claims = CLAIMS.get(dimension);
        return claims == null ? null : claims.get(makeKey(chunkX, chunkZ));
    }

    public static class ClaimInfo {

        public final int fillColor;
        public final int borderColor;
        public final String teamName;
        public final boolean isLoaded;

        public ClaimInfo(int fillColor, int borderColor, String teamName, boolean isLoaded) {
            this.fillColor = fillColor;
            this.borderColor = borderColor;
            this.teamName = teamName;
            this.isLoaded = isLoaded;
        }

        // The fill lets the map show through; the border is the team colour, opaque.
        public ClaimInfo(int teamColor, String teamName, boolean isLoaded) {
            this((teamColor & 0xFFFFFF) | 0x55000000, teamColor | 0xFF000000, teamName, isLoaded);
        }
    }
}
