/*
 * Shows a vertical list of history entries backed by a HistoricoViewModel. onCreateView inflates
 * the layout and binds its three required views, throwing if any is missing. onViewCreated then
 * uses that binding to attach the adapter and the swipe-refresh listener, subscribes to the items,
 * empty and error LiveData through the view's lifecycle owner, flags loading, and launches the
 * load coroutine in the ViewModel's scope. onDestroyView drops the binding, so binding is only
 * usable between onCreateView and onDestroyView.
 */
package br.com.lorlavan.app.ui.historico;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import br.com.lorlavan.app.R;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.dordara.CreationExtrasSupplier;
import app.dordara.OwnerSupplier;
import app.dordara.ViewModelFactorySupplier;
import app.dordara.ViewModelStoreSupplier;

import app.history.HistoricoDiaAdapter;
import history.HistoricoObserver;
import app.history.HistoricoViewModel;
import app.history.LoadHistoricoCoroutine;

import observers.ObserverWrapper;

import views.ViewFinder;

import binding.FragmentHistoricoBinding;

import kotlin.jvm.internal.Reflection;

import listeners.RefreshListener;

import fragment.BaseFragment;
import fragment.FragmentSupplier;

import androidx.lifecycle.ViewModelKt;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Histórico: lista os registros carregados pelo ViewModel.
 */
public final class HistoricoFragment extends BaseFragment {

    /**
     * Set by onCreateView and cleared by onDestroyView. onViewCreated dereferences it directly, so
     * it must run after a successful onCreateView.
     */
    public FragmentHistoricoBinding binding;
    /**
     * Resolved on the first getValue. The store, extras and factory suppliers all share the one
     * lazily computed owner value.
     */
    public final Lazy viewModel;
    /**
     * Created once per fragment instance, so the same adapter is kept across view recreations and
     * set on each new RecyclerView.
     */
    public final HistoricoDiaAdapter adapter = new HistoricoDiaAdapter();

    public HistoricoFragment() {
        FragmentSupplier ownerProducer = new FragmentSupplier(2, this);
        Lazy owner = LazyKt.lazy(new OwnerSupplier(ownerProducer, 1));
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(HistoricoViewModel.class),
                new ViewModelStoreSupplier(owner, 1), new CreationExtrasSupplier(owner, 1),
                new ViewModelFactorySupplier(this, owner, 1));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public final void onViewCreated(View view) {
        RecyclerView rvHistorico = binding.rvHistorico;
        rvHistorico.setAdapter(adapter);
        // garante que o fragment está anexado
        requireContext();
        rvHistorico.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
        binding.swipeRefresh.setOnRefreshListener(new RefreshListener(15, this));

        LiveData items = ((HistoricoViewModel) viewModel.getValue()).items;
        LifecycleOwner itemsOwner = getViewLifecycleOwner();

        // Each of the three streams gets its own HistoricoObserver, told apart only by the integer
        // passed with the fragment.
        HistoricoObserver itemsObserver = new HistoricoObserver(this, 0);
        // Observing with the view lifecycle owner stops delivery once the view lifecycle is
        // destroyed, which happens before binding is cleared in onDestroyView.
        items.observe(itemsOwner, new ObserverWrapper(2, itemsObserver));

        LiveData empty = ((HistoricoViewModel) viewModel.getValue()).empty;
        LifecycleOwner emptyOwner = getViewLifecycleOwner();

        HistoricoObserver emptyObserver = new HistoricoObserver(this, 1);
        empty.observe(emptyOwner, new ObserverWrapper(2, emptyObserver));

        LiveData error = ((HistoricoViewModel) viewModel.getValue()).error;
        LifecycleOwner errorOwner = getViewLifecycleOwner();

        HistoricoObserver errorObserver = new HistoricoObserver(this, 2);
        error.observe(errorOwner, new ObserverWrapper(2, errorObserver));

        HistoricoViewModel historicoViewModel = (HistoricoViewModel) viewModel.getValue();
        // marca como carregando antes de buscar o histórico
        historicoViewModel.loading.setValue(Boolean.TRUE);
        // The load runs in viewModelScope, so it is cancelled when the ViewModel is cleared, not
        // when the view is destroyed. Because this runs on every onViewCreated, each new view
        // starts a fresh load.
        BuildersKt.launch(ViewModelKt.getViewModelScope(historicoViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadHistoricoCoroutine(historicoViewModel, null));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false because the fragment attaches the returned view itself.
        View root = inflater.inflate(R.layout.fragment_historico, container, false);
        // missingId always holds the id of the first missing view. If tvEmpty alone is absent, the
        // exception names tvEmpty.
        int missingId = R.id.rvHistorico;
        RecyclerView rvHistorico = (RecyclerView) ViewFinder.findChildViewById(root, R.id.rvHistorico);
        if (rvHistorico != null) {
            int swipeRefreshId = R.id.swipeRefresh;
            SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewFinder.findChildViewById(root, R.id.swipeRefresh);
            if (swipeRefresh != null) {
                int tvEmptyId = R.id.tvEmpty;
                TextView tvEmpty = (TextView) ViewFinder.findChildViewById(root, R.id.tvEmpty);
                if (tvEmpty != null) {
                    // Only reached when all three lookups succeed. The root is cast to
                    // LinearLayout, so the layout's top element must be one or a
                    // ClassCastException follows.
                    binding = new FragmentHistoricoBinding((LinearLayout) root, rvHistorico, swipeRefresh, tvEmpty, 10);
                    LinearLayout layout = binding.getRoot();
                    return layout;
                }
                missingId = tvEmptyId;
            } else {
                // tvEmpty is never looked up on this path, so the message names swipeRefresh even
                // if tvEmpty is also absent.
                missingId = swipeRefreshId;
            }
        }
        // A missing rvHistorico leaves missingId at its initial value, so that case also names the
        // right view.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
