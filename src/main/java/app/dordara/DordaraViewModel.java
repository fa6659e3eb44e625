/*
 * Holds the screen's state as LiveData and starts a load when a month is chosen. Each state field
 * is paired with a second name that refers to the same MutableLiveData object, so a write through
 * one is seen through the other. selectMonth records the month, sets loading, clears error and
 * launches DordaraLoader in viewModelScope.
 */
package app.dordara;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import br.com.lorlavan.app.LorlaVanApp;
import br.com.lorlavan.app.data.network.ApiService;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;
import helpers.AppProvider;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DordaraViewModel extends ViewModel {
    public final ApiService apiService;
    public final MutableLiveData dordara;
    public final MutableLiveData dordaraLive;
    public final MutableLiveData loading;
    public final MutableLiveData loadingLive;
    public final MutableLiveData error;
    public final MutableLiveData errorLive;
    public final MutableLiveData pdfFile;
    public final MutableLiveData pdfFileLive;
    /**
     * Year and month in yyyy-MM form. It starts at the current month and is replaced by
     * selectMonth before each load begins.
     */
    public String selectedMonth;

    public DordaraViewModel() {
        LorlaVanApp lorlaVanApp = LorlaVanApp.instance;
        this.apiService = AppProvider.getApp().getApi();
        MutableLiveData dordaraData = new MutableLiveData();
        this.dordara = dordaraData;
        this.dordaraLive = dordaraData;
        // created but not kept
        new MutableLiveData();
        // Loading starts as false, so the first value an observer receives is not-loading.
        MutableLiveData loadingData = new MutableLiveData(Boolean.FALSE);
        this.loading = loadingData;
        this.loadingLive = loadingData;
        MutableLiveData errorData = new MutableLiveData();
        this.error = errorData;
        this.errorLive = errorData;
        MutableLiveData pdfFileData = new MutableLiveData();
        this.pdfFile = pdfFileData;
        this.pdfFileLive = pdfFileData;
        String currentMonth = new SimpleDateFormat("yyyy-MM", new Locale("pt", "BR")).format(new Date());
        Intrinsics.checkNotNullExpressionValue(currentMonth, "format(...)");
        this.selectedMonth = currentMonth;
    }

    public final void selectMonth(String mes) {
        Intrinsics.checkNotNullParameter(mes, "mes");
        this.selectedMonth = mes;
        // Loading and error are reset before the launch, so observers see the reset before any
        // result arrives.
        this.loading.setValue(Boolean.TRUE);
        this.error.setValue(null);
        // DordaraLoader receives this view model and the month, with no completion. It runs in
        // viewModelScope, so it is cancelled when the ViewModel is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DordaraLoader(this, mes, null));
    }
}
