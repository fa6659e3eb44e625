/*
 * Runs on the UI thread to fold one face embedding and its score into a fragment's capture session
 * and advance its progress display. Action 0 drives HomeFragment. In punch mode it counts frames
 * toward frameTarget and then calls registerPunch; in enrollment mode it walks the instruction
 * list framesPerPose frames at a time and calls enrollFace after the last pose. Any other action
 * drives PerfilFragment through the same pose walk, then stops the camera, blends the best samples
 * into one 128-value template and launches its registration through the profile view model.
 */
package app.home.handlers;

import android.view.View;

import androidx.camera.lifecycle.ProcessCameraProvider;

import br.com.lorlavan.app.data.network.models.Usuario;
import br.com.lorlavan.app.ui.home.HomeFragment;
import br.com.lorlavan.app.ui.perfil.PerfilFragment;

import kotlin.collections.CollectionsKt;
import comparators.ScoreComparator;
import kotlin.Pair;
import databinding.FragmentPerfilBinding;
import databinding.HomeBinding;
import fragment.BaseFragment;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.profile.EmptyEvent;
import app.profile.ProfileViewModel;
import app.profile.RegisterFacialCoroutine;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModelKt;

import java.util.ArrayList;
import java.util.List;

public final class EmbeddingTask implements Runnable {
  public final int action;
  public final BaseFragment fragment;
  public final float[] embedding;
  public final float score;

  public EmbeddingTask(BaseFragment baseFragment, float[] embedding, float score, int action) {
        this.action = action;
        this.fragment = baseFragment;
        this.embedding = embedding;
        this.score = score;
  }

  @Override
  public final void run() {
    int action = this.action;
    int index = 0;
    float score = this.score;
    float[] embedding = this.embedding;
    BaseFragment baseFragment = this.fragment;
    switch (action) {
      case 0: {
        HomeFragment homeFragment = (HomeFragment) baseFragment;
        int mode = HomeFragment.MODE_NONE;
        Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        Intrinsics.checkNotNullParameter(embedding, "$embedding");
        // Frames that arrive while the fragment is idle are dropped without touching the list or
        // the views.
        if (homeFragment.state != CaptureMode.IDLE) {
          ArrayList embeddings = homeFragment.embeddings;
          embeddings.add(new Pair(embedding, Float.valueOf(score)));
          HomeBinding homeBinding = homeFragment.binding;
          Intrinsics.checkNotNull(homeBinding);
          View captureButton = homeBinding.btnCapturarAgora;
          Intrinsics.checkNotNullExpressionValue(captureButton, "btnCapturarAgora");
          // The manual capture button is shown as soon as one sample exists, which is what its
          // click handler requires.
          captureButton.setVisibility(View.VISIBLE);
          CaptureMode state = homeFragment.state;
          CaptureMode ponto = CaptureMode.PONTO;
          int framesPerPose = homeFragment.framesPerPose;
          int frameTarget = homeFragment.frameTarget;
          List instructions = homeFragment.instructions;
          // Example: punch mode with frameTarget 5 and 3 samples gives 60; enrollment with 4
          // instructions, framesPerPose 5 and 7 samples gives 7/20, shown as 35.
          int total = state == ponto ? frameTarget : instructions.size() * framesPerPose;
          int progress = (int) ((float) embeddings.size() / total * 100);
          HomeBinding homeBinding2 = homeFragment.binding;
          Intrinsics.checkNotNull(homeBinding2);
          homeBinding2.progressFacial.setProgress(progress);
          if (homeFragment.state == ponto) {
            HomeBinding homeBinding3 = homeFragment.binding;
            Intrinsics.checkNotNull(homeBinding3);
            String text = "Verificando... (" + embeddings.size() + "/" + frameTarget + ")";
            homeBinding3.tvFacialMsg.setText(text);
            // The punch is requested on the frame that brings the count up to frameTarget.
            if (embeddings.size() >= frameTarget) {
              homeFragment.registerPunch();
            }
          } else {
            HomeBinding homeBinding3 = homeFragment.binding;
            Intrinsics.checkNotNull(homeBinding3);
            // poseIndex picks the pose shown, and poseFrameCount counts frames within the
            // current pose.
            Object instruction = instructions.get(homeFragment.poseIndex);
            // The label counts this frame before the counter itself is advanced, so with
            // framesPerPose 5 the first frame of a pose reads "(1/5)".
            int frameNumber = homeFragment.poseFrameCount + 1;
            String text = instruction + " (" + frameNumber + "/" + framesPerPose + ")";
            homeBinding3.tvFacialMsg.setText(text);
            // With framesPerPose 5, the fifth frame of a pose resets the counter and moves
            // poseIndex on; passing the last instruction triggers enrollment.
            if (++homeFragment.poseFrameCount >= framesPerPose) {
              int nextPose = ++homeFragment.poseIndex;
              homeFragment.poseFrameCount = 0;
              if (nextPose >= instructions.size()) {
                homeFragment.enrollFace();
              } else {
                HomeBinding homeBinding4 = homeFragment.binding;
                Intrinsics.checkNotNull(homeBinding4);
                String nextText = "Próxima pose: " + instructions.get(homeFragment.poseIndex);
                homeBinding4.tvFacialMsg.setText(nextText);
              }
            }
          }
        }
        return;
      }
      default: {
        PerfilFragment perfilFragment = (PerfilFragment) baseFragment;
        int mode = PerfilFragment.STABLE;
        Intrinsics.checkNotNullParameter(perfilFragment, "this$0");
        Intrinsics.checkNotNullParameter(embedding, "$emb");
        // Frames queued before capturing was cleared after the last pose are discarded.
        if (!perfilFragment.capturing) {
          return;
        }
        ArrayList embeddings = perfilFragment.capturedSamples;
        embeddings.add(new Pair(embedding, Float.valueOf(score)));
        // The counter is advanced before the label is built, so the first frame of a pose already
        // shows 1.
        perfilFragment.poseFrameCount++;
        List poses = perfilFragment.instructions;
        int poseCount = poses.size();
        int framesPerPose = perfilFragment.framesPerPose;
        FragmentPerfilBinding perfilBinding = perfilFragment.binding;
        Intrinsics.checkNotNull(perfilBinding);
        // Example: 3 poses of 5 frames and 6 samples gives 6/15, shown as 40.
        int progress = (int) ((float) embeddings.size() / (poseCount * framesPerPose) * 100);
        perfilBinding.progressBiometria.setProgress(progress);
        FragmentPerfilBinding perfilBinding2 = perfilFragment.binding;
        Intrinsics.checkNotNull(perfilBinding2);
        Object pose = poses.get(perfilFragment.poseIndex);
        int poseFrame = perfilFragment.poseFrameCount;
        String text = pose + " (" + poseFrame + "/" + framesPerPose + ")";
        perfilBinding2.tvFacialMsgPerfil.setText(text);
        if (perfilFragment.poseFrameCount >= framesPerPose) {
          int nextPose = ++perfilFragment.poseIndex;
          perfilFragment.poseFrameCount = 0;
          if (nextPose >= poses.size()) {
            // Cleared first so EmbeddingCallback stops posting, and any task already queued
            // returns at the check above.
            perfilFragment.capturing = false;
            ProcessCameraProvider cameraProvider = perfilFragment.cameraProvider;
            if (cameraProvider != null) {
              cameraProvider.unbindAll();
            }
            FragmentPerfilBinding perfilBinding3 = perfilFragment.binding;
            Intrinsics.checkNotNull(perfilBinding3);
            perfilBinding3.tvFacialMsgPerfil.setText("Processando...");
            // Score-weighted average of the first 16 embeddings after sorting
            Iterable best = CollectionsKt.take(CollectionsKt.sortedWith(embeddings, new ScoreComparator(8)), 16);
            // take keeps every sample when fewer than 16 exist; their scores are the weights
            // summed here.
            double weightSum = 0.0;
            for (Pair pair : (Iterable<Pair>) best) {
              weightSum += ((Number) pair.getSecond()).floatValue();
            }
            // With all weights zero the divisor becomes 1, so every averaged value comes out 0
            // instead of dividing by zero.
            if (weightSum == 0.0) {
              weightSum = 1.0;
            }
            float[] average = new float[128];
            // Each embedding must hold at least 128 values. Example for one dimension: values 1.0
            // and 0.0 with scores 0.9 and 0.1 give (0.9·1.0 + 0.1·0.0) / 1.0 = 0.9.
            for (int dimension = 0; dimension < 128; dimension++) {
              double sum = 0.0;
              for (Pair pair : (Iterable<Pair>) best) {
                double value = ((float[]) pair.getFirst())[dimension];
                sum += ((Number) pair.getSecond()).doubleValue() * value;
              }
              average[dimension] = (float) sum / (float) weightSum;
            }
            ProfileViewModel viewModel = perfilFragment.getViewModel();
            // The template is sent as a list of boxed doubles, one per dimension.
            ArrayList values = new ArrayList<>(128);
            for (; index < 128; index++) {
              values.add(Double.valueOf(average[index]));
            }
            Usuario usuario = viewModel.session.getUsuario();
            // Without a signed-in user holding an id no request is made, and the message stays at
            // "Processando...".
            if (usuario != null) {
              String id = usuario.getId();
              if (id != null) {
                // events receives EmptyEvent before the registration coroutine is launched in the
                // view model's scope, which ties the coroutine's lifetime to that view model.
                viewModel.events.setValue(EmptyEvent.INSTANCE);
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RegisterFacialCoroutine(viewModel, id, values, null));
              }
            }
          } else {
            FragmentPerfilBinding perfilBinding3 = perfilFragment.binding;
            Intrinsics.checkNotNull(perfilBinding3);
            String nextText = "Próxima: " + poses.get(perfilFragment.poseIndex);
            perfilBinding3.tvFacialMsgPerfil.setText(nextText);
          }
        }
        return;
      }
    }
  }

}
