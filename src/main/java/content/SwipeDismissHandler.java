package content;

import android.view.View;

/** Asked to dismiss a swiped view. */
public interface SwipeDismissHandler {
    boolean onSwipeDismiss(View child);
}
