package helpers;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The screens' small helpers: punch times and dates for display, hiding views, short messages. */
public final class PontoFormatter {
    private PontoFormatter() {
    }

    public static void hide(View view) {
        view.setVisibility(View.GONE);
    }

    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /** A punch timestamp (ISO 8601) as local "HH:mm"; the text itself when it cannot be read. */
    public static String formatHora(String timestamp) {
        Date date = parse(timestamp);
        return date == null ? timestamp : new SimpleDateFormat("HH:mm", Locale.US).format(date);
    }

    /** A punch timestamp (ISO 8601) as its local day "yyyy-MM-dd"; the text itself when it cannot be read. */
    public static String formatData(String timestamp) {
        Date date = parse(timestamp);
        return date == null ? timestamp : new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date);
    }

    private static Date parse(String timestamp) {
        // Drops fractional seconds, which neither pattern reads. "2024-05-10T08:30:15.123-03:00"
        // becomes "2024-05-10T08:30:15-03:00".
        String plain = timestamp.replaceFirst("\\.\\d+", "");
        // The offset pattern goes first. The plain one would also parse an offset text but ignore
        // the offset and read the time as local.
        for (String pattern : new String[]{"yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd'T'HH:mm:ss"}) {
            try {
                // A new SimpleDateFormat each call, because instances are not thread-safe and must
                // not be shared.
                return new SimpleDateFormat(pattern, Locale.US).parse(plain);
            } catch (ParseException e) {
                // try the next form
            }
        }
        // Both forms failed; callers then show the raw text. A null timestamp throws before this,
        // at replaceFirst.
        return null;
    }

    /** A value in reais, e.g. "R$ 12,50". */
    public static String formatCurrency(double value) {
        // Fixed to pt-BR whatever the device locale is, so amounts always show in reais.
        return NumberFormat.getCurrencyInstance(new Locale("pt", "BR")).format(value);
    }

    /** "2024-05" as "Maio 2024"; a value that is not yyyy-MM comes back as it is. */
    public static String formatMonth(String mes) {
        Locale ptBr = new Locale("pt", "BR");
        try {
            // Parses with Locale.US digits and formats with Portuguese month names: "2024-05"
            // becomes "maio 2024".
            String month = new SimpleDateFormat("MMMM yyyy", ptBr).format(new SimpleDateFormat("yyyy-MM", Locale.US).parse(mes));
            // Capitalizes only the first letter, so "maio 2024" becomes "Maio 2024".
            return month.substring(0, 1).toUpperCase(ptBr) + month.substring(1);
        } catch (ParseException e) {
            return mes;
        }
    }
}
