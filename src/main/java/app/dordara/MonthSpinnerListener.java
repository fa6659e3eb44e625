/*
 * Turns a selection in the month spinner into a load request: the selected position indexes the
 * months list, and that string is passed to the view model's selectMonth.
 */
package app.dordara;

import android.view.View;
import android.widget.AdapterView;

import br.com.lorlavan.app.ui.dordara.DordaraFragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class MonthSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final DordaraFragment fragment;
    /**
     * Must line up with the spinner's items, because position is used directly as an index; a
     * shorter list throws IndexOutOfBoundsException.
     */
    public final List months;

    public MonthSpinnerListener(DordaraFragment fragment, ArrayList months) {
        this.fragment = fragment;
        this.months = months;
    }

    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        int defaultMesIndex = DordaraFragment.DEFAULT_MES_INDEX;
        // A Spinner also reports its initial selection, so a load starts when the spinner is first
        // laid out.
        fragment.getViewModel().selectMonth((String) months.get(position));
    }

    @Override
    public final void onNothingSelected(AdapterView adapterView) {
        Intrinsics.checkNotNullParameter(adapterView, "parent");
    }
}
