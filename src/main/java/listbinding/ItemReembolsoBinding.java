/*
 * Inflates the item_reembolso row layout and looks up its four text views once by id, so the list
 * code can hold them and need not search the layout each time it fills a row.
 */
package listbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import br.com.lorlavan.app.R;

/** The views of one row of the reimbursement list (item_reembolso). */
public final class ItemReembolsoBinding {
    private final View root;
    public final TextView tvDescricaoReembolso;
    public final TextView tvValorReembolso;
    public final TextView tvDataReembolso;
    public final TextView tvStatusReembolso;

    private ItemReembolsoBinding(View root) {
        this.root = root;
        // findViewById returns null for an id the inflated view doesn't contain, and the field
        // then holds null.
        tvDescricaoReembolso = root.findViewById(R.id.tvDescricaoReembolso);
        tvValorReembolso = root.findViewById(R.id.tvValorReembolso);
        tvDataReembolso = root.findViewById(R.id.tvDataReembolso);
        tvStatusReembolso = root.findViewById(R.id.tvStatusReembolso);
    }

    public static ItemReembolsoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, LayoutInflater returns the parent itself. root and all four
        // lookups would then act on the parent instead of the row, so list rows must pass false.
        return new ItemReembolsoBinding(inflater.inflate(R.layout.item_reembolso, parent, attachToParent));
    }

    public View getRoot() {
        return root;
    }
}
