package shared;

import android.app.DatePickerDialog;
import android.view.View;

import app.ui.reembolso.ReembolsoDateListener;

import br.com.lorlavan.app.ui.reembolso.ReembolsoActivity;

import databinding.ActivityReembolsoBinding;

import java.util.Calendar;

/** Click on ReembolsoActivity's date field (kind 3): opens the date picker on today. */
public final class ViewClickListener implements View.OnClickListener {
    public final ReembolsoActivity activity;
    public final int kind;
    public final ActivityReembolsoBinding binding;

    public ViewClickListener(ReembolsoActivity activity, int kind, ActivityReembolsoBinding binding) {
        this.activity = activity;
        this.kind = kind;
        this.binding = binding;
    }

    @Override
    public void onClick(View v) {
        Calendar today = Calendar.getInstance();
        new DatePickerDialog(activity, new ReembolsoDateListener(activity, binding), today.get(Calendar.YEAR),
                today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show();
    }
}
