package com.lw.ftbxaerocompat;

import com.lw.ftbxaerocompat.FTBClaimsManager.ClaimInfo;

import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;

import xaero.map.highlight.ChunkHighlighter;
import xaero.map.highlight.HighlighterRegistry;

/**
 * Draws FTBClaimsManager's claims; a class of its own so that a dedicated server never loads it.
 */
public class FTBClaimsHighlighter extends ChunkHighlighter {

    // Here, not in the network handler: its verifier would load Xaero's classes on a dedicated server.
    public static void registerInto(HighlighterRegistry registry) {
        if (registry.getHighlighters().stream().noneMatch(h -> h instanceof FTBClaimsHighlighter))
            registry.register(new FTBClaimsHighlighter());
    }

    @Override
    public boolean regionHasHighlights(int dimension, int regionX, int regionZ) {
        for (int i = 0; i < 32 * 32; i++) {
            if (FTBClaimsManager.getClaim(dimension, regionX * 32 + i / 32, regionZ * 32 + i % 32) != null) return true;
        }
        return false;
    }

    // Centre, top, right, bottom, left: a side gets the border unless it meets the same team's claim.
    @Override
    public int[] getColors(int dimension, int chunkX, int chunkZ) {
        ClaimInfo claim = FTBClaimsManager.getClaim(dimension, chunkX, chunkZ);
        if (claim == null) return null;
        int[] colors = {claim.fillColor, 0, 0, 0, 0};
        int[][] sides = {{0, -1}, {1, 0}, {0, 1}, {-1, 0}};
        for (int i = 0; i < 4; i++) {
            ClaimInfo next = FTBClaimsManager.getClaim(dimension, chunkX + sides[i][0], chunkZ + sides[i][1]);
            colors[i + 1] = next != null && next.teamName.equals(claim.teamName) ? claim.fillColor : claim.borderColor;
        }
        return colors;
    }

    @Override
    public ITextComponent getTooltip(int dimension, int chunkX, int chunkZ) {
        ClaimInfo claim = FTBClaimsManager.getClaim(dimension, chunkX, chunkZ);
        if (claim == null) return null;
        return new TextComponentString(claim.isLoaded ? claim.teamName + " (loaded)" : claim.teamName);
    }
}
