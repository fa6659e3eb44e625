package content;

import android.view.View;

/** Asked to dismiss a swiped view. */
public interface StateListener {
    boolean onSwipeDismiss(View child);
}
