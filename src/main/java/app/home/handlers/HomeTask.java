/*
 * Small UI actions for the home fragment. Action 0 creates the face recognizer once and, if that
 * throws, posts action 1 to the UI thread, which shows the fallback with a model-not-found
 * message. Actions 2 and 3 both show the face hint.
 */
package app.home.handlers;

import android.app.Activity;

import br.com.lorlavan.app.ui.home.HomeFragment;

import t2.FaceRecognizer;
import kotlin.jvm.internal.Intrinsics;

public final class HomeTask implements Runnable {
  public final int action;
  public final HomeFragment fragment;

  public HomeTask(HomeFragment homeFragment, int action) {
    this.action = action;
    this.fragment = homeFragment;
  }

  @Override
  public final void run() {
    int action = this.action;
    HomeFragment homeFragment = this.fragment;
    switch (action) {
      case 0: {
        int mode = HomeFragment.MODE_NONE;
        Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        try {
          // An existing recognizer is kept, so only the first successful run constructs one.
          if (homeFragment.faceRecognizer == null) {
            homeFragment.faceRecognizer = new FaceRecognizer(homeFragment.requireContext());
          }
          return;
        } catch (Exception e) {
          Activity activity = homeFragment.getActivity();
          if (activity != null) {
            // The fallback is posted through runOnUiThread because it updates views; with no
            // activity attached, nothing is shown.
            activity.runOnUiThread(new HomeTask(homeFragment, 1));
          }
          return;
        }
      }
      case 1: {
        int mode = HomeFragment.MODE_NONE;
        Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        homeFragment.showFallback("Modelo facial não encontrado");
        return;
      }
      case 2:
        Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        HomeFragment.showFaceHint(homeFragment);
        return;
      default:
        Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        HomeFragment.showFaceHint(homeFragment);
        return;
    }
  }

}
