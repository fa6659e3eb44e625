package listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.history.HistoricoViewModel;
import app.history.LoadHistoricoCoroutine;
import br.com.lorlavan.app.ui.historico.HistoricoFragment;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;

/** Pull to refresh on Histórico: loads the history again. */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final HistoricoFragment fragment;

    /** The variant number is the caller's label; it does not change what a refresh does. */
    public RefreshListener(int variant, HistoricoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        // The view model is taken from the fragment at each refresh, not held here.
        HistoricoViewModel viewModel = (HistoricoViewModel) fragment.viewModel.getValue();
        // Loading is set before launching, so the UI shows it before any result can arrive.
        viewModel.loading.setValue(Boolean.TRUE);
        // Runs in the view model's scope, so the load is cancelled when the view model is cleared.
        // Null is passed as the coroutine's initial completion.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadHistoricoCoroutine(viewModel, null));
    }
}
