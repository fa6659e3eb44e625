package views;

import android.view.View;

/** Finds a view by id inside an inflated layout. */
public final class ViewFinder {
    private ViewFinder() {
    }

    public static View findById(View root, int id) {
        return root.findViewById(id);
    }
}
