/*
 * Pairs a synchronized set for live references with a ReferenceQueue that the garbage collector
 * can enqueue cleared references on.
 */
package app.mlkit;

import java.lang.ref.ReferenceQueue;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class ReferenceTracker {
    public final Set liveReferences = Collections.synchronizedSet(new HashSet());
    public final ReferenceQueue referenceQueue = new ReferenceQueue();
}
