/*
 * One click listener shared by four home buttons, chosen by action. Action 0 checks location
 * permissions, 1 starts face enrollment, 2 ends the current capture by hand, and any other value
 * opens ReembolsoActivity. Enrollment and manual capture share the fragment's state, pose counters
 * and embeddings list with EmbeddingTask, which fills them frame by frame.
 */
package app.home.handlers;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import br.com.lorlavan.app.ui.home.HomeFragment;
import br.com.lorlavan.app.ui.reembolso.ReembolsoActivity;

import databinding.HomeBinding;
import helpers.PontoFormatter;
import kotlin.jvm.internal.Intrinsics;

public final class HomeClickHandler implements View.OnClickListener {
  public final int action;
  public final HomeFragment fragment;

  public HomeClickHandler(HomeFragment homeFragment, int action) {
    this.action = action;
    this.fragment = homeFragment;
  }

  @Override
  public final void onClick(View view) {
    int action = this.action;
    HomeFragment homeFragment = this.fragment;
    switch (action) {
      case 0: {
        int mode = HomeFragment.MODE_NONE;
        Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        homeFragment.checkLocationPermissions();
        return;
      }
      case 1: {
        int mode = HomeFragment.MODE_NONE;
        Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        HomeBinding homeBinding = homeFragment.binding;
        Intrinsics.checkNotNull(homeBinding);
        LinearLayout cardBannerCadastro = homeBinding.cardBannerCadastro;
        Intrinsics.checkNotNullExpressionValue(cardBannerCadastro, "cardBannerCadastro");
        // The banner and fallback are hidden and the camera layout is shown before capture begins.
        PontoFormatter.hide(cardBannerCadastro);
        HomeBinding homeBinding2 = homeFragment.binding;
        Intrinsics.checkNotNull(homeBinding2);
        View layoutCamera = homeBinding2.layoutCamera;
        Intrinsics.checkNotNullExpressionValue(layoutCamera, "layoutCamera");
        layoutCamera.setVisibility(View.VISIBLE);
        HomeBinding homeBinding3 = homeFragment.binding;
        Intrinsics.checkNotNull(homeBinding3);
        LinearLayout layoutFallback = homeBinding3.layoutFallback;
        Intrinsics.checkNotNullExpressionValue(layoutFallback, "layoutFallback");
        PontoFormatter.hide(layoutFallback);
        // Enrollment restarts from the first pose with no samples, so a previous capture never
        // leaks into this one.
        homeFragment.state = CaptureMode.CADASTRO;
        homeFragment.poseIndex = 0;
        homeFragment.poseFrameCount = 0;
        homeFragment.embeddings.clear();
        HomeBinding homeBinding4 = homeFragment.binding;
        Intrinsics.checkNotNull(homeBinding4);
        // The instruction list must not be empty, or get(0) throws.
        homeBinding4.tvFacialMsg.setText((CharSequence) homeFragment.instructions.get(0));
        HomeBinding homeBinding5 = homeFragment.binding;
        Intrinsics.checkNotNull(homeBinding5);
        homeBinding5.progressFacial.setProgress(0);
        // With an existing camera provider, the camera is restarted and the mode and first prompt
        // are set again afterwards, so they are what stays in effect after startCamera. Without a
        // provider, the whole recognition setup runs instead.
        if (homeFragment.cameraProvider != null) {
            homeFragment.startCamera();
            homeFragment.state = CaptureMode.CADASTRO;
            HomeBinding homeBinding6 = homeFragment.binding;
            Intrinsics.checkNotNull(homeBinding6);
            homeBinding6.tvFacialMsg.setText((CharSequence) homeFragment.instructions.get(0));
        } else {
            homeFragment.startFaceRecognition();
        }
        return;
      }
      case 2: {
        int mode = HomeFragment.MODE_NONE;
        Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        // Example: with no samples, a message asks the user to face the camera; with samples in
        // punch mode, a punch is registered; in any other mode, idle included, the samples are
        // enrolled.
        if (homeFragment.embeddings.isEmpty()) {
            PontoFormatter.showMessage(homeFragment.requireContext(), "Nenhum rosto detectado. Posicione-se na câmera.");
        } else if (homeFragment.state == CaptureMode.PONTO) {
            homeFragment.registerPunch();
        } else {
            homeFragment.enrollFace();
        }
        return;
      }
      default: {
        int mode = HomeFragment.MODE_NONE;
        Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        homeFragment.startActivity(new Intent(homeFragment.requireContext(), ReembolsoActivity.class));
        return;
      }
    }
  }

}
