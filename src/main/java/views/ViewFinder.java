package views;

import android.view.View;
import android.view.ViewGroup;

/** Finds a view by id among a root's descendants, as view bindings do. */
public final class ViewFinder {
    private ViewFinder() {
    }

    /** The first child (searched in order, each child's subtree included) with that id, or null. */
    public static View findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public static View findById(View root, int id) {
        return root.findViewById(id);
    }
}
