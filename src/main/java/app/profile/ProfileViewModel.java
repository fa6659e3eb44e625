/*
 * Keeps the profile screen's state and starts its network work: the constructor pulls the api and
 * preferences from the app, sets up the user and event LiveData, and loads the profile at once.
 * Each public action launches one coroutine body in viewModelScope, so running work is cancelled
 * when the view model is cleared.
 */
package app.profile;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import br.com.lorlavan.app.LorlaVanApp;
import br.com.lorlavan.app.data.network.ApiService;
import br.com.lorlavan.app.data.network.models.Usuario;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import helpers.AppProvider;

import androidx.lifecycle.ViewModelKt;

import storage.PreferencesStore;

/**
 * The profile screen's state: the user from auth/me and one-shot action events. Each state has a
 * mutable holder plus a second field pointing to the same object for observers.
 */
public final class ProfileViewModel extends ViewModel {
    public final ApiService apiService;
    public final PreferencesStore session;
    public final MutableLiveData<Usuario> user;
    public final MutableLiveData<Usuario> profileState;
    public final MutableLiveData<ProfileEvent> events;
    public final MutableLiveData<ProfileEvent> actionState;

    public ProfileViewModel() {
        LorlaVanApp app = AppProvider.getApp();
        apiService = app.getApi();
        session = app.getPrefs();
        user = new MutableLiveData<>();
        // profileState and user are one object; writers and observers see the same value.
        profileState = user;
        // Observers first receive EmptyEvent rather than null.
        events = new MutableLiveData<>(EmptyEvent.INSTANCE);
        actionState = events;
        // Runs last so every field the load coroutine uses is already assigned.
        refresh();
    }

    /** Reloads the profile from auth/me. */
    public final void refresh() {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadProfileCoroutine(this, null));
    }

    public final void changePassword(String currentPassword, String newPassword) {
        // Calls overlap freely: nothing here cancels an earlier change still in flight.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new ChangePasswordCoroutine(this, currentPassword, newPassword, null));
    }

    public final void changePin(String currentPin, String newPin) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ChangePinCoroutine(this, currentPin, newPin, null));
    }
}
