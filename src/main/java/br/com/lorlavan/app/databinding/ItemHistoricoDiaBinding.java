/*
 * Wraps an inflated row view: bind looks up its three children by id once, so a holder can keep
 * the fields instead of searching again.
 */
package br.com.lorlavan.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.lorlavan.app.R;

/** The views of item_historico_dia: a day's date, weekday and its records' container. */
public final class ItemHistoricoDiaBinding {
    public final View root;
    public final TextView tvData;
    public final TextView tvDiaSemana;
    public final LinearLayout containerRegistros;

    private ItemHistoricoDiaBinding(View root) {
        this.root = root;
        // findViewById returns null for an id absent from this view, and nothing here checks it.
        tvData = root.findViewById(R.id.tvData);
        tvDiaSemana = root.findViewById(R.id.tvDiaSemana);
        containerRegistros = root.findViewById(R.id.containerRegistros);
    }

    public static ItemHistoricoDiaBinding bind(View view) {
        return new ItemHistoricoDiaBinding(view);
    }

    public View getRoot() {
        return root;
    }
}
