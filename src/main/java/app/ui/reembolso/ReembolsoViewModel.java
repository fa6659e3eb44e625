/*
 * Holds the refund screen's state: a refund list and the upload state. Each is exposed through a
 * second field that points at the same LiveData object. The API service is taken from the app at
 * construction.
 */
package app.ui.reembolso;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import br.com.lorlavan.app.data.network.ApiService;
import br.com.lorlavan.app.data.network.models.Reembolso;

import java.util.List;

import helpers.AppProvider;

public final class ReembolsoViewModel extends ViewModel {
    public final ApiService apiService;
    public final MutableLiveData<List<Reembolso>> mutableResult;
    public final MutableLiveData<List<Reembolso>> result;
    public final MutableLiveData<EnvioState> mutableUploadState;
    public final MutableLiveData<EnvioState> uploadState;

    public ReembolsoViewModel() {
        super();
        this.apiService = AppProvider.getApp().getApi();
        this.mutableResult = new MutableLiveData<>();
        this.result = this.mutableResult;
        // The upload state starts as idle, so observers receive a value before any submission.
        this.mutableUploadState = new MutableLiveData<>(IdleState.instance);
        this.uploadState = this.mutableUploadState;
    }

    public ApiService getApi() {
        return apiService;
    }

}
