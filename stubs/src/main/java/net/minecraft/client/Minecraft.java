// Stand-in for Minecraft.
package net.minecraft.client;

import java.util.*;
import java.util.concurrent.*;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    private Thread thread;

    public static Minecraft func_71410_x() { return INSTANCE; }

    public void func_152344_a(Runnable task) {
        if (Thread.currentThread() == thread) task.run();
        else tasks.add(task);
    }

    /**
     * Returns true while tasks remain queued, whereas Minecraft's runTick returns nothing.
     */
    public boolean runTick() {
        ForkJoinPool.commonPool().awaitQuiescence(1, TimeUnit.SECONDS);
        thread = Thread.currentThread();
        for (int n = tasks.size(); n > 0; n--) tasks.poll().run();
        thread = null;
        return ForkJoinPool.commonPool().awaitQuiescence(1, TimeUnit.SECONDS) && !tasks.isEmpty();
    }
}
