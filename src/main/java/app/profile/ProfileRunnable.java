package app.profile;

import android.app.Activity;

import br.com.lorlavan.app.ui.perfil.PerfilFragment;

import t2.FaceRecognizer;

/**
 * Capture work for the profile: 0 builds the face recognizer on the capture thread, 1 (on the UI
 * thread) reports that it could not be built and ends the capture.
 */
public final class ProfileRunnable implements Runnable {
    public final PerfilFragment fragment;
    public final int action;

    public ProfileRunnable(PerfilFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public void run() {
        if (action == 0) {
            try {
                // The recognizer is built only once; later runs keep the existing one.
                if (fragment.faceRecognizer == null) {
                    fragment.faceRecognizer = new FaceRecognizer(fragment.requireContext());
                }
            } catch (Exception e) {
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    activity.runOnUiThread(new ProfileRunnable(fragment, 1));
                }
            }
            return;
        }
        fragment.stopBiometricCapture();
        // setValue must run on the main thread, which is why action 1 arrives through
        // runOnUiThread.
        fragment.getViewModel().events.setValue(new ErrorEvent("Modelo facial não encontrado"));
    }
}
