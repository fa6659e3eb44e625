package callbacks;

import androidx.activity.result.ActivityResultCallback;

import app.profile.ErrorEvent;

import br.com.lorlavan.app.ui.perfil.PerfilFragment;

/** Activity-result callbacks: 16 is the profile's camera permission answer. */
public final class ResultCallback implements ActivityResultCallback<Object> {
    public final int kind;
    public final Object owner;

    public ResultCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onActivityResult(Object result) {
        switch (kind) {
            case 16: {
                PerfilFragment fragment = (PerfilFragment) owner;
                if ((Boolean) result) {
                    fragment.startBiometricCapture();
                } else {
                    fragment.getViewModel().events.setValue(new ErrorEvent("Permissão de câmera negada"));
                }
                return;
            }
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
