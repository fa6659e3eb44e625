package binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** The views of fragment_historico. */
public final class FragmentHistoricoBinding {
    public final LinearLayout root;
    public final RecyclerView rvHistorico;
    public final SwipeRefreshLayout swipeRefresh;
    public final TextView tvEmpty;

    /** The variant number is the caller's label; it does not change the binding. */
    public FragmentHistoricoBinding(LinearLayout root, RecyclerView rvHistorico, SwipeRefreshLayout swipeRefresh, TextView tvEmpty, int variant) {
        this.root = root;
        this.rvHistorico = rvHistorico;
        this.swipeRefresh = swipeRefresh;
        this.tvEmpty = tvEmpty;
    }

    /**
     * The same object as the public root field, for callers that expect getRoot().
     */
    public LinearLayout getRoot() {
        return root;
    }
}
