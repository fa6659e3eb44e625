/*
 * One-argument callback whose action decides what value it expects: 0 a location fix, 1 the
 * clock-in configuration, 2 a list of records, and any other value a punch result. Each case
 * updates the home fragment's fields and views, and a value of the wrong type makes the cast fail.
 * The result case closes the loop started by capture: it reports the outcome, resets capture,
 * re-enables manual punching and returns the view model's state to idle.
 */
package app.home.handlers;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import br.com.lorlavan.app.data.network.models.PontoConfig;
import br.com.lorlavan.app.ui.home.HomeFragment;

import compat.ContextCompat;
import kotlin.Unit;
import databinding.HomeBinding;
import kotlin.jvm.functions.Function1;
import helpers.PontoFormatter;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import androidx.camera.lifecycle.ProcessCameraProvider;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

public final class LocationAndConfigHandler extends Lambda implements Function1 {
  public final int action;
  public final HomeFragment fragment;

  public LocationAndConfigHandler(HomeFragment homeFragment, int action) {
    super(1);
    this.action = action;
    this.fragment = homeFragment;
  }

  @Override
  public final Object invoke(Object value) {
    Unit unit = Unit.INSTANCE;
    int action = this.action;
    HomeFragment homeFragment = this.fragment;
    switch (action) {
      case 0: {
        Location location = (Location) value;
        // A null fix is ignored, keeping the previous lastLocation.
        if (location != null) {
            // The fix is stored on the fragment before the GPS indicator is shown.
            homeFragment.lastLocation = location;
            HomeFragment.showGpsActive(homeFragment);
        }
        return unit;
      }
      case 1: {
        PontoConfig config = (PontoConfig) value;
        int mode = HomeFragment.MODE_NONE;
        homeFragment.getViewModel().session.getUsuario();
        // There are three outcomes. Facial punching active starts recognition. With neither the
        // module flag nor the enabled flag set, the screen falls back to manual punching.
        // Otherwise the enrollment banner invites the user to register a face.
        if (config.getFacialAtivo()) {
            HomeBinding homeBinding = homeFragment.binding;
            Intrinsics.checkNotNull(homeBinding);
            LinearLayout banner = homeBinding.cardBannerCadastro;
            Intrinsics.checkNotNullExpressionValue(banner, "cardBannerCadastro");
            PontoFormatter.hide(banner);
            // Recognition starts at once when the camera permission is already granted; otherwise
            // the launcher asks, and its result callback starts recognition or shows the fallback.
            if (ContextCompat.checkSelfPermission(homeFragment.requireContext(), "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
                homeFragment.startFaceRecognition();
            } else {
                homeFragment.cameraPermissionLauncher.launch("android.permission.CAMERA");
            }
        } else if (!config.getFacialModulo() && !config.getFacialHabilitado()) {
            HomeBinding homeBinding = homeFragment.binding;
            Intrinsics.checkNotNull(homeBinding);
            LinearLayout banner = homeBinding.cardBannerCadastro;
            Intrinsics.checkNotNullExpressionValue(banner, "cardBannerCadastro");
            PontoFormatter.hide(banner);
            homeFragment.showFallback(null);
        } else {
            HomeBinding homeBinding = homeFragment.binding;
            Intrinsics.checkNotNull(homeBinding);
            View banner = homeBinding.cardBannerCadastro;
            Intrinsics.checkNotNullExpressionValue(banner, "cardBannerCadastro");
            banner.setVisibility(View.VISIBLE);
            HomeBinding homeBinding2 = homeFragment.binding;
            Intrinsics.checkNotNull(homeBinding2);
            // When "facial" is the mandatory method, the banner says registration is required and
            // the manual fallback stays hidden, leaving enrollment as the only path offered.
            String title = Intrinsics.areEqual(config.getMetodoPontoObrigatorio(), "facial")
                    ? "Cadastro Facial Obrigatório" : "Cadastre seu Rosto";
            homeBinding2.tvBannerCadastroTitulo.setText(title);
            if (Intrinsics.areEqual(config.getMetodoPontoObrigatorio(), "facial")) {
                HomeBinding homeBinding3 = homeFragment.binding;
                Intrinsics.checkNotNull(homeBinding3);
                LinearLayout fallback = homeBinding3.layoutFallback;
                Intrinsics.checkNotNullExpressionValue(fallback, "layoutFallback");
                PontoFormatter.hide(fallback);
            } else {
                homeFragment.showFallback(null);
                // showFallback hides the banner; it stays shown beside manual punching.
                banner.setVisibility(View.VISIBLE);
            }
        }
        return unit;
      }
      case 2: {
        List registros = (List) value;
        // Submits the new list to the adapter's differ
        homeFragment.registrosAdapter.submitList(registros);
        HomeBinding homeBinding = homeFragment.binding;
        Intrinsics.checkNotNull(homeBinding);
        // Example: three records hide the empty label; an empty list shows it.
        int visibility = !registros.isEmpty() ? View.GONE : View.VISIBLE;
        homeBinding.tvEmptyRegistros.setVisibility(visibility);
        return unit;
      }
      default: {
        PontoResult pontoResult = (PontoResult) value;
        // Results that are neither success nor error, such as a PontoIdle, change nothing.
        boolean isSuccess = pontoResult instanceof PontoSuccess;
        PontoIdle idle = PontoIdle.DEFAULT;
        if (isSuccess) {
            // A message from the server wins; otherwise the text depends on whether this was an
            // enrollment or a punch.
            String message = ((PontoSuccess) pontoResult).message;
            if (message == null) {
                // The mode is read before resetCapture runs, so it reflects the capture that just
                // produced this result.
                if (homeFragment.state == CaptureMode.CADASTRO) {
                    message = "Rosto cadastrado!";
                } else {
                    message = "Ponto registrado!";
                }
            }
            PontoFormatter.showMessage(homeFragment.requireContext(), message);
            HomeFragment.resetCapture(homeFragment);
            HomeBinding homeBinding = homeFragment.binding;
            Intrinsics.checkNotNull(homeBinding);
            // The manual button is re-enabled and given its default label, so it can be pressed
            // again.
            homeBinding.btnRegistrarManual.setEnabled(true);
            HomeBinding homeBinding2 = homeFragment.binding;
            Intrinsics.checkNotNull(homeBinding2);
            homeBinding2.btnRegistrarManual.setText("Registrar Ponto");
            homeFragment.getViewModel().state.setValue(idle);
        } else if (pontoResult instanceof PontoError) {
            PontoError error = (PontoError) pontoResult;
            // This code means the user has no face on file: the camera is released, capture goes
            // idle, and only the enrollment banner stays visible.
            if (Intrinsics.areEqual(error.code, "FACIAL_NAO_CADASTRADO")) {
                ProcessCameraProvider cameraProvider = homeFragment.cameraProvider;
                if (cameraProvider != null) {
                    cameraProvider.unbindAll();
                }
                homeFragment.state = CaptureMode.IDLE;
                HomeBinding homeBinding = homeFragment.binding;
                Intrinsics.checkNotNull(homeBinding);
                View banner = homeBinding.cardBannerCadastro;
                Intrinsics.checkNotNullExpressionValue(banner, "cardBannerCadastro");
                banner.setVisibility(View.VISIBLE);
                HomeBinding homeBinding2 = homeFragment.binding;
                Intrinsics.checkNotNull(homeBinding2);
                LinearLayout camera = homeBinding2.layoutCamera;
                Intrinsics.checkNotNullExpressionValue(camera, "layoutCamera");
                PontoFormatter.hide(camera);
                HomeBinding homeBinding3 = homeFragment.binding;
                Intrinsics.checkNotNull(homeBinding3);
                LinearLayout fallback = homeBinding3.layoutFallback;
                Intrinsics.checkNotNullExpressionValue(fallback, "layoutFallback");
                PontoFormatter.hide(fallback);
            }
            // Every error, whatever its code, is shown as a long toast, and then the same cleanup
            // as for a success follows.
            Context context = homeFragment.requireContext();
            String msg = error.message;
            Intrinsics.checkNotNullParameter(msg, "msg");
            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
            HomeBinding homeBinding = homeFragment.binding;
            Intrinsics.checkNotNull(homeBinding);
            homeBinding.btnRegistrarManual.setEnabled(true);
            HomeBinding homeBinding2 = homeFragment.binding;
            Intrinsics.checkNotNull(homeBinding2);
            homeBinding2.btnRegistrarManual.setText("Registrar Ponto");
            HomeFragment.resetCapture(homeFragment);
            homeFragment.getViewModel().state.setValue(idle);
        }
        return unit;
      }
    }
  }

}
