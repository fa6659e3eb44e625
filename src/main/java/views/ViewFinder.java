package views;

import android.view.View;
import android.view.ViewGroup;

/** Finds a view by id among a layout root's children, as view binding does. */
public final class ViewFinder {
    private ViewFinder() {
    }

    public static View findById(View root, int id) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
