// Example host: plays Minecraft Forge, the server and the client for the mod, driven by commands on standard input.
package example;

import com.feed_the_beast.ftblib.lib.EnumTeamColor;
import com.feed_the_beast.ftblib.lib.data.*;
import com.feed_the_beast.ftblib.lib.math.ChunkDimPos;
import com.feed_the_beast.ftbutilities.data.*;
import com.feed_the_beast.ftbutilities.events.chunks.ChunkModifiedEvent;
import com.lw.ftbxaerocompat.FTBUXaeroCompat;

import java.util.*;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.TextComponentString;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent.PlayerLoggedInEvent;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.core.config.Configurator;

import xaero.map.WorldMapSession;
import xaero.map.region.*;

public class ExampleHost {
    private final Map<String, ForgeTeam> teams = new HashMap<>();

    public ExampleHost() {
        new FTBUXaeroCompat().preInit(new FMLPreInitializationEvent());
        ClaimedChunks.instance = new ClaimedChunks();
        Universe.get().server = new MinecraftServer();
        WorldMapSession.setCurrentSession(null);
    }

    public static void main(String[] args) {
        Configurator.setRootLevel(Level.INFO);
        ExampleHost host = new ExampleHost();
        Scanner in = new Scanner(System.in, "UTF-8");
        while (in.hasNextLine()) System.out.print(host.run(in.nextLine()));
    }

    public String run(String line) {
        String[] a = line.trim().split(" +");
        try {
            return command(a, line);
        } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
            return "Missing or bad argument: " + line + "\n";
        } finally {
            // One client tick follows every command, so the tasks its event queued run before the
            // next command, whereas the game ticks on its own clock.
            Minecraft.func_71410_x().runTick();
        }
    }

    private String command(String[] a, String line) {
        Object event;
        if (a[0].equals("team")) {
            String title = line.trim().split(" +", 4)[3];
            teams.put(a[1], new ForgeTeam(EnumTeamColor.valueOf(a[2].toUpperCase()), new TextComponentString(title)));
            return "";
        } else if (a[0].equals("claim")) {
            if (!teams.containsKey(a[1])) return "Unknown team: " + a[1] + "\n";
            ClaimedChunk chunk = new ClaimedChunk(pos(a, 2), teams.get(a[1]));
            ClaimedChunks.instance.addChunk(chunk);
            event = new ChunkModifiedEvent.Claimed(chunk);
        } else if (a[0].matches("unclaim|load|unload")) {
            ClaimedChunk chunk = ClaimedChunks.instance.getChunk(pos(a, 1));
            if (chunk == null) return "No claim there: " + line + "\n";
            if (a[0].equals("unclaim")) {
                chunk.invalid = true;
                ClaimedChunks.instance.removeChunk(chunk.getPos());
                event = new ChunkModifiedEvent.Unclaimed(chunk);
            } else {
                chunk.loaded = a[0].equals("load");
                event = chunk.loaded ? new ChunkModifiedEvent.Loaded(chunk) : new ChunkModifiedEvent.Unloaded(chunk);
            }
        } else if (a[0].equals("login")) {
            EntityPlayerMP player = new EntityPlayerMP(a[1]);
            Universe.get().server.func_184103_al().func_181057_v().add(player);
            event = new PlayerLoggedInEvent(player);
        } else if (a[0].equals("map")) {
            return map(Integer.parseInt(a[1]));
        } else {
            return "Unknown command: " + a[0] + "\n";
        }
        MinecraftForge.EVENT_BUS.post(event);
        return "";
    }

    private static ChunkDimPos pos(String[] a, int i) {
        return new ChunkDimPos(Integer.parseInt(a[i + 1]), Integer.parseInt(a[i + 2]), Integer.parseInt(a[i]));
    }

    private static String map(int dim) {
        if (WorldMapSession.getCurrentSession() == null) WorldMapSession.setCurrentSession(new WorldMapSession());
        Iterable<LeveledRegion<?>> regions = WorldMapSession.getCurrentSession().getMapProcessor().getMapWorld()
                .openDimension(dim).getLayeredMapRegions().getLoadedListUnsynced();
        while (Minecraft.func_71410_x().runTick()) ;
        String out = "Map of dimension " + dim + " (chunk x z: centre top right bottom left, tooltip):\n";
        for (LeveledRegion<?> r : regions) {
            for (int i = 0; r instanceof MapRegion && i < 32 * 32; i++) {
                MapRegion region = (MapRegion) r;
                int[] c = region.colors[i / 32][i % 32];
                if (c != null) out += String.format("  chunk %d %d: %08X %08X %08X %08X %08X, %s%n", region.regionX * 32 + i / 32,
                        region.regionZ * 32 + i % 32, c[0], c[1], c[2], c[3], c[4], region.tooltips[i / 32][i % 32].func_150260_c());
            }
        }
        return out;
    }
}
