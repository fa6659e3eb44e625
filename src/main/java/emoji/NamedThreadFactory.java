/*
 * Gives every thread it makes the same fixed name and the minimum priority, so that work run
 * through it yields to other threads.
 */
package emoji;

import java.util.concurrent.ThreadFactory;

/** Makes low-priority threads with the given name. */
public final class NamedThreadFactory implements ThreadFactory {
    public final String name;

    public NamedThreadFactory(String name) {
        this.name = name;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        // Names aren't numbered, so all threads from one factory look alike in a thread dump.
        Thread thread = new Thread(runnable, name);
        thread.setPriority(Thread.MIN_PRIORITY);
        return thread;
    }
}
