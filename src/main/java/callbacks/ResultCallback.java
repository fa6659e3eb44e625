/*
 * Routes an activity result by kind and casts owner to the screen that kind belongs to, so a
 * mismatched pair fails with ClassCastException. For 16, a granted permission starts the profile's
 * biometric capture and a refusal posts an error event. For 17, the chosen document is copied into
 * the app cache and shown on the reimbursement screen.
 */
package callbacks;

import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;

import app.profile.ErrorEvent;

import br.com.lorlavan.app.ui.perfil.PerfilFragment;
import br.com.lorlavan.app.ui.reembolso.ReembolsoActivity;

import helpers.PontoFormatter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.io.ByteStreamsKt;
import kotlin.io.ConstantsKt;

/** Activity-result callbacks: 16 is the profile's camera permission answer, 17 Reembolso's chosen file. */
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
                // The result must be a non-null Boolean here, since it is unboxed.
                if ((Boolean) result) {
                    fragment.startBiometricCapture();
                } else {
                    fragment.getViewModel().events.setValue(new ErrorEvent("Permissão de câmera negada"));
                }
                return;
            }
            case 17: {
                // The picked content is copied into the cache so that it can be sent as a file.
                Uri uri = (Uri) result;
                if (uri == null) {
                    return;
                }
                ReembolsoActivity activity = (ReembolsoActivity) owner;
                // Fallback name for when the provider gives no display name; a null cursor or one
                // without rows keeps it.
                String name = uri.getLastPathSegment();
                try (Cursor cursor = activity.getContentResolver().query(uri,
                        new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                    if (cursor != null && cursor.moveToFirst()) {
                        name = cursor.getString(0);
                    }
                }
                // new File(name).getName() keeps only the last path component, so a name like
                // a/b.pdf is saved as b.pdf in the cache.
                File file = new File(activity.getCacheDir(), new File(name).getName());
                try (InputStream in = activity.getContentResolver().openInputStream(uri);
                     OutputStream out = new FileOutputStream(file)) {
                    // A failure to open or copy shows a message and returns before selectedFile is
                    // set, so the earlier choice stays.
                    ByteStreamsKt.copyTo(in, out, ConstantsKt.DEFAULT_BUFFER_SIZE);
                } catch (IOException | NullPointerException e) {
                    PontoFormatter.showMessage(activity, "N\u00e3o foi poss\u00edvel ler o arquivo");
                    return;
                }
                activity.selectedFile = file;
                activity.binding.tvArquivoNome.setText(file.getName());
                activity.binding.tvArquivoNome.setVisibility(View.VISIBLE);
                return;
            }
            default:
                // Other kinds have no handler.
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
