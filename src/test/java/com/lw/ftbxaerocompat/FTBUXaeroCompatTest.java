/*
 * Drives ExampleHost with text commands and checks what reaches the client: the claims held in
 * FTBClaimsManager, and the colours and tooltips the map draws for them. Each test first ticks the
 * client until no task is left. It then builds a fresh host with team r (RED, "Reds") and team b
 * (BLUE, "Blues"). FTBClaimsManager's store is static and has no clear, so each test claims in its
 * own dimensions to keep other tests' claims out of its checks.
 */
package com.lw.ftbxaerocompat;

import static org.junit.Assert.*;

import com.feed_the_beast.ftblib.lib.math.ChunkDimPos;
import com.feed_the_beast.ftbutilities.data.ClaimedChunks;
import com.feed_the_beast.ftbutilities.events.chunks.ChunkModifiedEvent;

import example.ExampleHost;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.gameevent.PlayerEvent.PlayerLoggedInEvent;

import org.junit.*;

import xaero.map.WorldMapSession;

public class FTBUXaeroCompatTest {

    private static final Minecraft CLIENT = Minecraft.func_71410_x();
    private ExampleHost host;

    @Before
    public void start() {
        while (CLIENT.runTick()) ;
        host = new ExampleHost();
        run("team r RED Reds", "team b BLUE Blues");
    }

    private String run(String... lines) {
        String out = "";
        for (String line : lines) out += host.run(line);
        return out;
    }

    @Test
    public void claimReachesTheClientWithItsColoursNonAsciiNameAndNegativeCoordinates() {
        // Dimension -1, negative chunk coordinates and a title with non-ASCII characters, all of
        // which must reach the client unchanged.
        run("team e RED \u00c9quipe \u6771", "login Steve", "claim e -1 -5 -300000", "claim b -1 0 -300000");
        FTBClaimsManager.ClaimInfo claim = FTBClaimsManager.getClaim(-1, -5, -300000);
        // Fill is (0xFFEA4B4B & 0xFFFFFF) | 0x55000000 = 0x55EA4B4B, and the border keeps the
        // opaque alpha, 0xFFEA4B4B.
        assertEquals(0x55EA4B4B, claim.fillColor);
        assertEquals(0xFFEA4B4B, claim.borderColor);
        assertEquals("\u00c9quipe \u6771", claim.teamName);
        assertEquals("Blues", FTBClaimsManager.getClaim(-1, 0, -300000).teamName);
    }

    @Test
    public void loginSendsEveryDimensionsValidClaimsToServerPlayersWhileClaimsAreActive() {
        run("claim r 10 0 0", "claim r 10 1 0", "claim b 11 3 -4");
        // ChunkDimPos takes x, z, dim, so this marks the second claim, chunk 1 0 in dimension 10.
        ClaimedChunks.instance.getChunk(new ChunkDimPos(1, 0, 10)).invalid = true;
        // Ghost is a plain EntityPlayer that is not in the server's player list, and the assertion
        // below shows its login sends nothing.
        MinecraftForge.EVENT_BUS.post(new PlayerLoggedInEvent(new EntityPlayer("Ghost")));
        assertNull(FTBClaimsManager.getClaim(10, 0, 0));

        run("login Steve");
        assertNotNull(FTBClaimsManager.getClaim(10, 0, 0));
        assertNull(FTBClaimsManager.getClaim(10, 1, 0));
        assertNotNull(FTBClaimsManager.getClaim(11, 3, -4));

        // While claims are inactive, a login or a claim sends nothing and throws nothing.
        ClaimedChunks.instance = null;
        // With ClaimedChunks.instance null, isActive() is false.
        run("login Alex");
        MinecraftForge.EVENT_BUS.post(new ChunkModifiedEvent.Claimed(null));
    }

    @Test
    public void unclaimDropsTheChunkEvenWhileItIsStillListed() {
        run("login Steve", "claim r 21 0 0", "claim r 21 0 1");
        // Only the event is posted and removeChunk is not called, so the chunk is still listed,
        // yet the client must drop it.
        MinecraftForge.EVENT_BUS.post(new ChunkModifiedEvent.Unclaimed(ClaimedChunks.instance.getChunk(new ChunkDimPos(0, 1, 21))));
        assertNull(FTBClaimsManager.getClaim(21, 0, 1));
        assertNotNull(FTBClaimsManager.getClaim(21, 0, 0));
    }

    @Test
    public void refreshGivesUpWhenTheMapIsFinalizingOrAfter600Tries() {
        run("login Steve", "claim r 31 0 0");
        // No map session exists, so the refresh requeues itself on each tick until it gives up,
        // and then runTick finds the queue empty.
        for (int i = 1; i < 600; i++) assertTrue(CLIENT.runTick());
        assertFalse(CLIENT.runTick());

        run("map 31");
        // While the processor is finalizing, the new claim's refresh is dropped, and the map shows
        // no chunk line.
        WorldMapSession.getCurrentSession().getMapProcessor().finalizing = true;
        assertFalse(run("claim r 31 1 0", "map 31").contains("  chunk"));
    }

    @Test
    public void mapDrawsTheClaimsSentBeforeItOpenedAndFollowsLoadsAndUnclaims() {
        String map = run("login Steve", "claim r 32 0 0", "claim r 32 1 0", "claim b 32 -1 0", "load 32 1 0", "map 32");
        // Order is centre, top, right, bottom, left. For chunk 0 0, top (0,-1) and bottom (0,1)
        // are unclaimed and left (-1,0) belongs to Blues, so those sides get the border
        // 0xFFEA4B4B. Right (1,0) belongs to Reds, so it gets the fill.
        assertTrue(map.contains("chunk -1 0: 550094FF FF0094FF FF0094FF FF0094FF FF0094FF, Blues\n"));
        assertTrue(map.contains("chunk 0 0: 55EA4B4B FFEA4B4B 55EA4B4B FFEA4B4B FFEA4B4B, Reds\n"));
        assertTrue(map.contains("chunk 1 0: 55EA4B4B FFEA4B4B FFEA4B4B FFEA4B4B 55EA4B4B, Reds (loaded)\n"));

        run("unload 32 1 0");
        // The unload event clears isLoaded on the client's copy of the claim.
        assertFalse(FTBClaimsManager.getClaim(32, 1, 0).isLoaded);
        map = run("unclaim 32 1 0", "map 32");
        assertFalse(map.contains("chunk 1 0"));
        // With chunk 1 0 gone, chunk 0 0's right side turns to the border.
        assertTrue(map.contains("chunk 0 0: 55EA4B4B FFEA4B4B FFEA4B4B"));
    }
}
