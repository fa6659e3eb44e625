package app.ui.reembolso;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.d0_2;

import br.com.lorlavan.app.LorlaVanApp;
import br.com.lorlavan.app.data.network.ApiService;

import app.vision.support.AppProvider;

/**
 * result and uploadState are the same objects as their mutable fields; the upload state starts as
 * IdleState.
 */
public final class ReembolsoViewModel extends ViewModel {
    public final ApiService apiService;
    public final d0_2 mutableResult;
    public final d0_2 result;
    public final d0_2 mutableUploadState;
    public final d0_2 uploadState;

    public ReembolsoViewModel() {
        super();
        LorlaVanApp lorlaVanApp = LorlaVanApp.instance;
        this.apiService = AppProvider.getInstance().getApiService();
        this.mutableResult = new d0_2();
        this.result = this.mutableResult;
        this.mutableUploadState = new d0_2(IdleState.instance);
        this.uploadState = this.mutableUploadState;
    }

}
