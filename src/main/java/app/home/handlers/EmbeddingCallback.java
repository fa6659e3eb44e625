/*
 * Receives an embedding, a score and a bitmap from face analysis and hands the embedding and score
 * to the UI thread as an EmbeddingTask for the held fragment. Actions 0 and 1 treat the fragment
 * as a HomeFragment and post task action 0. Any other action treats it as a PerfilFragment and
 * posts task action 1, only while that fragment is capturing. Nothing is posted when the fragment
 * is not added or has no activity, and the bitmap is dropped.
 */
package app.home.handlers;

import android.app.Activity;
import android.graphics.Bitmap;

import br.com.lorlavan.app.ui.home.HomeFragment;
import br.com.lorlavan.app.ui.perfil.PerfilFragment;

import kotlin.Unit;
import fragment.BaseFragment;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class EmbeddingCallback extends Lambda<Unit> implements Function3<Object, Float, Bitmap, Unit> {
  /**
   * Must match the fragment type: 0 or 1 need a HomeFragment and anything else a PerfilFragment,
   * or the cast fails.
   */
  public final int action;
  public final BaseFragment fragmentRef;

  public EmbeddingCallback(int action, BaseFragment baseFragment) {
    super(3);
    this.action = action;
    this.fragmentRef = baseFragment;
  }

  public final Unit invoke(Object embedding, Float score, Bitmap bitmap) {
    Unit unit = Unit.INSTANCE;
    switch (this.action) {
      case 0:
        // The first argument must be a float array and the score non-null, since it is cast and
        // unboxed here.
        dispatchEmbedding((float[]) embedding, score.floatValue(), bitmap);
        return unit;
      case 1:
        dispatchEmbedding((float[]) embedding, score.floatValue(), bitmap);
        return unit;
      default:
        dispatchEmbedding((float[]) embedding, score.floatValue(), bitmap);
        return unit;
    }
  }

  public final void dispatchEmbedding(float[] embedding, float score, Bitmap bitmap) {
    int action = this.action;
    BaseFragment baseFragment = this.fragmentRef;
    switch (action) {
      case 0: {
        HomeFragment homeFragment = (HomeFragment) baseFragment;
        int mode = HomeFragment.MODE_NONE;
        if (homeFragment.isAdded()) {
            Activity activity = homeFragment.getActivity();
            if (activity != null) {
                activity.runOnUiThread(new EmbeddingTask(homeFragment, embedding, score, 0));
            }
        }
        return;
      }
      case 1: {
        HomeFragment homeFragment = (HomeFragment) baseFragment;
        int mode = HomeFragment.MODE_NONE;
        if (homeFragment.isAdded()) {
            Activity activity = homeFragment.getActivity();
            if (activity != null) {
                activity.runOnUiThread(new EmbeddingTask(homeFragment, embedding, score, 0));
            }
        }
        return;
      }
      default: {
        PerfilFragment perfilFragment = (PerfilFragment) baseFragment;
        if (perfilFragment.capturing && perfilFragment.isAdded()) {
            Activity activity = perfilFragment.getActivity();
            if (activity != null) {
                activity.runOnUiThread(new EmbeddingTask(perfilFragment, embedding, score, 1));
            }
        }
        return;
      }
    }
  }

}
