/*
 * Holds the home screen's punch state and exposes it as LiveData, including a result state that
 * starts at PontoIdle.DEFAULT. handleRegisterResponse turns a Retrofit response into a
 * PontoSuccess or a PontoError on that state, and a success also reloads the history. loadAjustes
 * and loadHistory launch their work in viewModelScope, which is cancelled when the view model is
 * cleared.
 */
package app.home.handlers;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import br.com.lorlavan.app.LorlaVanApp;
import br.com.lorlavan.app.data.network.ApiService;
import br.com.lorlavan.app.data.network.models.AjusteAutomatico;
import br.com.lorlavan.app.data.network.models.ApiResponse;
import br.com.lorlavan.app.data.network.models.RegistrarPontoResponse;

import kotlin.Pair;
import helpers.AppProvider;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;
import storage.PreferencesStore;
import util.ApiErrorParser;

import retrofit2.Response;

public final class PontoViewModel extends ViewModel {
  public final ApiService apiService;
  public final PreferencesStore session;
  public final MutableLiveData mutablePending;
  public final MutableLiveData pending;
  public final MutableLiveData mutableHistory;
  public final MutableLiveData history;
  public final MutableLiveData state;
  public final MutableLiveData stateLiveData;

  public PontoViewModel() {
    LorlaVanApp lorlaVanApp = LorlaVanApp.instance;
    LorlaVanApp app = AppProvider.getApp();
    this.apiService = app.getApi();
    this.session = app.getPrefs();
    this.mutablePending = new MutableLiveData();
    // The public LiveData fields are the same objects as their mutable counterparts, not read-only
    // copies.
    this.pending = this.mutablePending;
    this.mutableHistory = new MutableLiveData();
    this.history = this.mutableHistory;
    this.state = new MutableLiveData(PontoIdle.DEFAULT);
    this.stateLiveData = this.state;
    new MutableLiveData();
  }

  public static final void handleRegisterResponse(PontoViewModel pontoViewModel, Response response) {
    AjusteAutomatico ajusteAutomatico;
    String aviso;
    RegistrarPontoResponse registrarPontoResponse;
    pontoViewModel.getClass();
    if (response.isSuccessful()) {
      ApiResponse body = (ApiResponse) response.body();
      // A missing body, data or automatic adjustment yields a null warning, which makes the result
      // handler fall back to its default message.
      if (!(body == null || (registrarPontoResponse = (RegistrarPontoResponse) body.getData()) == null || (ajusteAutomatico = registrarPontoResponse.getAjusteAutomatico()) == null)) {
        aviso = ajusteAutomatico.getAviso();
      } else {
        aviso = null;
      }
      pontoViewModel.state.setValue(new PontoSuccess(aviso));
      // The history is reloaded only after a successful punch.
      pontoViewModel.loadHistory();
        return;
    } else {
      // The given text is passed to the parser as the default message; the pair's first element
      // becomes the error message and its second the code.
      Pair error = ApiErrorParser.parse(response, "Não foi possível registrar o ponto.");
      String message = (String) error.getFirst();
      pontoViewModel.state.setValue(new PontoError(message, (String) error.getSecond()));
    }
  }

  public final void loadAjustes() {
    BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadPontoConfigSuspend(this, null));
  }

  public final void loadHistory() {
    BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadTodayPontoSuspend(this, null));
  }

}
