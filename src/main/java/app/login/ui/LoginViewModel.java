/*
 * Holds the login screen's three state holders (id check, login and password reset). It uses the
 * API service and preferences store taken from the application at construction. Each state is
 * exposed through two fields that refer to the same holder object. Requests run as coroutines in
 * the view model scope. onLoginResponse turns a login response into saved tokens plus a success
 * state, or into an error state.
 */
package app.login.ui;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import br.com.lorlavan.app.LorlaVanApp;
import br.com.lorlavan.app.data.network.ApiService;
import br.com.lorlavan.app.data.network.models.ApiResponse;
import br.com.lorlavan.app.data.network.models.AuthResponse;
import br.com.lorlavan.app.data.network.models.Usuario;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import helpers.AppProvider;
import retrofit2.Response;
import androidx.lifecycle.ViewModelKt;
import storage.PreferencesStore;
import util.ApiErrorParser;

import java.util.List;

public final class LoginViewModel extends ViewModel {
  public final ApiService api;
  public final PreferencesStore prefs;
  public final MutableLiveData<LoginState> loginStateData;
  public final MutableLiveData<LoginState> loginState;
  public final MutableLiveData<AuthState> authStepState;
  public final MutableLiveData<AuthState> authStep;
  public final MutableLiveData<LoginState> resetStateData;
  public final MutableLiveData<LoginState> resetState;

  public LoginViewModel() {
    LorlaVanApp app = AppProvider.getApp();
    api = app.getApi();
    prefs = app.getPrefs();
    loginStateData = new MutableLiveData(Idle.INSTANCE);
    loginState = loginStateData;
    authStepState = new MutableLiveData(AuthIdle.INSTANCE);
    authStep = authStepState;
    resetStateData = new MutableLiveData(Idle.INSTANCE);
    resetState = resetStateData;
  }

  /**
   * Calls setValue, which LiveData accepts only on the main thread, so this must run there.
   */
  public static final void onLoginResponse(LoginViewModel viewModel, Response response) {
    ApiResponse apiResponse = (ApiResponse) response.body();
    boolean successful = response.isSuccessful();
    MutableLiveData<LoginState> loginStateData = viewModel.loginStateData;
    // Success needs both a successful status and a body whose data is non-null. A successful reply
    // with null data, or a null body, goes to the error branch.
    if (successful && (apiResponse != null ? (AuthResponse) apiResponse.getData() : null) != null) {
      AuthResponse authResponse = (AuthResponse) apiResponse.getData();
      String accessToken = authResponse.getAccessToken();
      String refreshToken = authResponse.getRefreshToken();
      Usuario usuario = authResponse.getUsuario();
      List<String> modulos = authResponse.getModulos();
      PreferencesStore prefs = viewModel.prefs;
      // These checks throw if the response lacks a token or user, so a partial response fails
      // instead of saving nulls.
      Intrinsics.checkNotNullParameter(accessToken, "accessToken");
      Intrinsics.checkNotNullParameter(refreshToken, "refreshToken");
      Intrinsics.checkNotNullParameter(usuario, "usuario");
      // Each value uses its own edit and apply, so the writes are separate rather than one atomic
      // commit. The user and the module list are stored as JSON text.
      prefs.prefs.edit().putString("pf_token", accessToken).apply();
      prefs.prefs.edit().putString("pf_refresh", refreshToken).apply();
      prefs.prefs.edit().putString("pf_user", prefs.gson.toJson(usuario)).apply();
      // A null module list leaves any previously stored list in place.
      if (modulos != null) {
        prefs.prefs.edit().putString("pf_app_modulos", prefs.gson.toJson(modulos)).apply();
      }
      // apply updates the in-memory preferences at once, so the values are readable before the
      // observer moves to the main screen.
      loginStateData.setValue(LoginSuccess.INSTANCE);
    } else {
      // The first element of the parser's result becomes the message. The invalid-credentials text
      // is passed in as its fallback.
      loginStateData.setValue(new LoginError((String) ApiErrorParser.parse(response, "Credenciais inválidas").getFirst()));
    }
  }

  /**
   * The id must be non-null. The state moves to Loading before the coroutine starts, so the
   * buttons are disabled first.
   */
  public final void loginWithPin(String matricula, String pin) {
    Intrinsics.checkNotNullParameter(matricula, "matricula");
    loginStateData.setValue(Loading.INSTANCE);
    BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoginPinCall(this, matricula, pin, null));
  }
}
