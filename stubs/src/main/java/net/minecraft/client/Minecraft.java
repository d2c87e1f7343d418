// Stand-in for Minecraft.
package net.minecraft.client;

import java.util.*;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    private final Queue<Runnable> tasks = new ArrayDeque<>();

    public static Minecraft func_71410_x() { return INSTANCE; }
    public void func_152344_a(Runnable task) { tasks.add(task); }

    public boolean runTick() {
        for (int n = tasks.size(); n > 0; n--) tasks.poll().run();
        return !tasks.isEmpty();
    }
}
