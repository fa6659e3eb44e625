package helpers;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import java.text.NumberFormat;
import java.util.Locale;

/** Shared display helpers: money in reais, hiding views, short messages. */
public final class PontoFormatter {
    private PontoFormatter() {
    }

    public static String formatCurrency(double value) {
        return NumberFormat.getCurrencyInstance(new Locale("pt", "BR")).format(value);
    }

    public static void hide(View view) {
        view.setVisibility(View.GONE);
    }

    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
