/*
 * No-argument callback that posts a HomeTask to the UI thread so the face hint is shown there.
 * Action 0 posts task action 2 and any other value posts action 3; both of those show the same
 * hint. Nothing happens when the fragment has no activity.
 */
package app.home.handlers;

import android.app.Activity;

import br.com.lorlavan.app.ui.home.HomeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoFaceCallback extends Lambda implements Function0 {
  public final int action;
  public final HomeFragment fragment;

  public NoFaceCallback(HomeFragment homeFragment, int action) {
    super(0);
    this.action = action;
    this.fragment = homeFragment;
  }

  @Override
  public final Object invoke() {
    Unit unit = Unit.INSTANCE;
    switch (this.action) {
      case 0:
        postFaceHint();
        return unit;
      default:
        postFaceHint();
        return unit;
    }
  }

  public final void postFaceHint() {
    int action = this.action;
    HomeFragment homeFragment = this.fragment;
    switch (action) {
      case 0: {
        // getActivity is null once the fragment is detached, so the hint is skipped.
        Activity activity = homeFragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new HomeTask(homeFragment, 2));
        }
        return;
      }
      default: {
        Activity activity = homeFragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new HomeTask(homeFragment, 3));
        }
        return;
      }
    }
  }

}
