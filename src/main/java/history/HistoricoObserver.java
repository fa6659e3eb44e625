/*
 * One class serves three observers of the history screen, and the variant fixed at construction
 * picks which one. Each call updates either the fragment's adapter or its binding from the value
 * it receives.
 */
package history;

import android.view.View;

import java.util.List;

import br.com.lorlavan.app.data.network.models.HistoricoDia;
import br.com.lorlavan.app.ui.historico.HistoricoFragment;
import helpers.PontoFormatter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Renders Histórico's view-model values: variant 0 the days, 1 whether the list is empty, 2 the
 * error (which also ends a refresh).
 */
public final class HistoricoObserver implements Function1<Object, Unit> {
    public final HistoricoFragment fragment;
    public final int variant;

    public HistoricoObserver(HistoricoFragment fragment, int variant) {
        this.fragment = fragment;
        this.variant = variant;
    }

    @Override
    public Unit invoke(Object value) {
        switch (variant) {
            case 0:
                // The list is replaced in place: clearing it and then adding everything keeps the
                // adapter's own list object, and notifyDataSetChanged then redraws every row. The
                // value must be a List, or the cast throws.
                fragment.adapter.getItems().clear();
                fragment.adapter.getItems().addAll((List<HistoricoDia>) value);
                fragment.adapter.notifyDataSetChanged();
                break;
            case 1:
                // Only Boolean.TRUE shows the empty text; false or null hides it.
                fragment.binding.tvEmpty.setVisibility(Boolean.TRUE.equals(value) ? View.VISIBLE : View.GONE);
                break;
            // Any variant other than 0 or 1 ends up here, for example 2. The refresh spinner stops
            // even when the value is null, and a message is shown only for a non-null value.
            default:
                fragment.binding.swipeRefresh.setRefreshing(false);
                if (value != null) {
                    PontoFormatter.showMessage(fragment.requireContext(), (String) value);
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
