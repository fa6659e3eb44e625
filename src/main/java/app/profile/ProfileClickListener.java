/*
 * Handles the profile screen's buttons by action code: 0 asks for camera permission, 1 and 2 send
 * the typed current and new password or PIN to the view model, and any other code logs out by
 * clearing the stored session and restarting at LoginActivity in a fresh task.
 */
package app.profile;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import br.com.lorlavan.app.ui.login.LoginActivity;
import br.com.lorlavan.app.ui.perfil.PerfilFragment;

import databinding.FragmentPerfilBinding;

import storage.PreferencesStore;

/**
 * The profile buttons: 0 asks for the camera to enrol the face, 1 changes the password, 2 changes
 * the PIN, 3 logs out.
 */
public final class ProfileClickListener implements View.OnClickListener {
    public final PerfilFragment fragment;
    public final int action;

    public ProfileClickListener(PerfilFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        // Read at click time; it must be non-null for actions 1 and 2.
        FragmentPerfilBinding binding = fragment.binding;
        switch (action) {
            case 0:
                // The permission result starts the capture (see ResultCallback).
                fragment.resultLauncher.launch(Manifest.permission.CAMERA);
                return;
            case 1:
                // Texts go to the view model as typed, with no trimming or checks here.
                fragment.getViewModel().changePassword(binding.etSenhaAtual.getText().toString(),
                        binding.etNovaSenha.getText().toString());
                return;
            case 2:
                fragment.getViewModel().changePin(binding.etPinAtual.getText().toString(),
                        binding.etNovoPin.getText().toString());
                return;
            // Catches 3 and every other unlisted code, so any unknown action logs out.
            default: {
                // The theme choice stays; the session goes.
                PreferencesStore store = fragment.getViewModel().session;
                // apply() writes in the background, but the in-memory preferences change at once.
                store.prefs.edit().remove("pf_token").remove("pf_refresh").remove("pf_user")
                        .remove("pf_app_modulos").apply();
                FragmentActivity activity = fragment.requireActivity();
                Intent intent = new Intent(activity, LoginActivity.class);
                // CLEAR_TASK with NEW_TASK empties the back stack, so Back cannot return to the
                // signed-in screens.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
                activity.finish();
            }
        }
    }
}
