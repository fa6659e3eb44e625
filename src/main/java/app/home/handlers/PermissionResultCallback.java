/*
 * Receives permission request results for the home fragment. Action 0 takes the single camera
 * result: granted starts face recognition, and denied shows the fallback with a permission-denied
 * message. Any other action takes a map of permission to grant result and starts location updates
 * if at least one entry was granted.
 */
package app.home.handlers;

import br.com.lorlavan.app.ui.home.HomeFragment;

import androidx.activity.result.ActivityResultCallback;
import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.Map;

public final class PermissionResultCallback implements ActivityResultCallback {
  public final int action;
  public final HomeFragment fragment;

  public PermissionResultCallback(HomeFragment homeFragment, int action) {
    this.action = action;
    this.fragment = homeFragment;
  }

  @Override
  public final void onActivityResult(Object obj) {
    int action = this.action;
    HomeFragment homeFragment = this.fragment;
    switch (action) {
      case 0: {
        Boolean bool = (Boolean) obj;
        int mode = HomeFragment.MODE_NONE;
        Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        // A null result throws here instead of being treated as denied.
        Intrinsics.checkNotNull(bool);
        if (bool.booleanValue()) {
            homeFragment.startFaceRecognition();
            return;
        } else {
            homeFragment.showFallback("Permissão de câmera negada");
            return;
        }
      }
      default: {
        Map map = (Map) obj;
        int mode = HomeFragment.MODE_NONE;
        Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        Iterable<Boolean> values = map.values();
        // Location updates start as soon as any requested permission was granted
        if (!(values instanceof Collection) || !((Collection) values).isEmpty()) {
            // The loop returns on the first granted entry, so location updates start at most once
            // per result; an empty map or all denials do nothing.
            for (Boolean granted : values) {
                if (Boolean.valueOf(granted.booleanValue()).booleanValue()) {
                    homeFragment.startLocationUpdates();
                    return;
                }
            }
            return;
        }
        return;
      }
    }
  }

}
