package fragment;

import androidx.fragment.app.FragmentManager;

import app.fragments.FragmentStore;

import java.util.ArrayDeque;

/** A fragment manager with its fragment store and the intent senders started for its fragments, oldest first. */
public final class FragmentManagerImpl {
    public final FragmentManager manager;
    public final FragmentStore fragmentStore;
    /**
     * Requests are appended at the tail, so the head is the oldest.
     */
    public final ArrayDeque<IntentSenderRequest> pendingIntentSenders = new ArrayDeque<>();

    public FragmentManagerImpl(FragmentManager manager, FragmentStore fragmentStore) {
        this.manager = manager;
        this.fragmentStore = fragmentStore;
    }

    /**
     * Runs the queued transactions now, on the calling thread, instead of waiting for the next
     * frame.
     */
    public void executePending() {
        manager.executePendingTransactions();
    }
}
