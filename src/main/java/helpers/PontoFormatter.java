package helpers;

import android.view.View;

import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/** The screens' formatting of months and money, and hiding of views. */
public final class PontoFormatter {
    private static final Locale PT_BR = new Locale("pt", "BR");

    private PontoFormatter() {
    }

    /** "2024-05" as "Maio 2024"; a value that is not yyyy-MM comes back as it is. */
    public static String formatMonth(String mes) {
        try {
            String month = new SimpleDateFormat("MMMM yyyy", PT_BR).format(new SimpleDateFormat("yyyy-MM", Locale.US).parse(mes));
            return month.substring(0, 1).toUpperCase(PT_BR) + month.substring(1);
        } catch (ParseException e) {
            return mes;
        }
    }

    public static String formatCurrency(double value) {
        return NumberFormat.getCurrencyInstance(PT_BR).format(value);
    }

    public static void hide(View view) {
        view.setVisibility(View.GONE);
    }
}
