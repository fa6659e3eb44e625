/*
 * Holds Histórico's screen state in LiveData: the loaded days, an error text and a loading flag,
 * with the api fetched from the app when the view model is built.
 */
package app.history;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import java.util.List;

import br.com.lorlavan.app.data.network.ApiService;
import br.com.lorlavan.app.data.network.models.HistoricoDia;
import helpers.AppProvider;

/** Histórico's state: the days loaded by LoadHistoricoCoroutine, its error and whether it is loading. */
public final class HistoricoViewModel extends ViewModel {
    public final ApiService api = AppProvider.getApp().getApi();
    public final MutableLiveData<List<HistoricoDia>> historico = new MutableLiveData<>();
    public final MutableLiveData<String> erro = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>(false);
    /**
     * items and error point to the same objects as historico and erro, exposed as read-only
     * LiveData.
     */
    public final LiveData<List<HistoricoDia>> items = historico;
    /**
     * True when the posted list is empty; recomputed on each new value.
     */
    public final LiveData<Boolean> empty = Transformations.map(historico, List::isEmpty);
    public final LiveData<String> error = erro;
}
