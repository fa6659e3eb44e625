/*
 * Receives the date picked in a dialog and stores it in two forms: on the activity as yyyy-MM-dd,
 * which is read at submission, and in the date field as dd/MM/yyyy for display.
 */
package app.ui.reembolso;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import br.com.lorlavan.app.ui.reembolso.ReembolsoActivity;

import kotlin.jvm.internal.Intrinsics;

import databinding.ActivityReembolsoBinding;

import java.util.Arrays;

public final class ReembolsoDateListener implements DatePickerDialog.OnDateSetListener {

    public final ReembolsoActivity activity;
    public final ActivityReembolsoBinding binding;


    /**
     * Both references are kept so the callback can write the activity's field and the binding's
     * date view together.
     */
    public ReembolsoDateListener(final ReembolsoActivity activity, final ActivityReembolsoBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        final ReembolsoActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");

        ActivityReembolsoBinding binding = this.binding;
        Intrinsics.checkNotNullParameter(binding, "$this_with");
        // DatePicker months are zero-based, hence month + 1; for example, month = 0 with
        // dayOfMonth = 5 gives month "01" and day "05".
        activity.selectedDate = String.format("%04d-%02d-%02d", Arrays.copyOf(new Object[]{Integer.valueOf(year), Integer.valueOf(month + 1), Integer.valueOf(dayOfMonth)}, 3));
        Intrinsics.checkNotNullExpressionValue(activity.selectedDate, "format(...)");
        // The displayed text uses day-first order with the same month + 1 shift, and %04d pads the
        // year to four digits.
        binding.etData.setText(String.format("%02d/%02d/%04d", Arrays.copyOf(new Object[]{Integer.valueOf(dayOfMonth), Integer.valueOf(month + 1), Integer.valueOf(year)}, 3)));
    }

}
