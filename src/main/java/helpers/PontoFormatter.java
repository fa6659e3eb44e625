package helpers;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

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
        String plain = timestamp.replaceFirst("\\.\\d+", "");
        for (String pattern : new String[]{"yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd'T'HH:mm:ss"}) {
            try {
                return new SimpleDateFormat(pattern, Locale.US).parse(plain);
            } catch (ParseException e) {
                // try the next form
            }
        }
        return null;
    }
}
