package helpers;

import android.content.Context;
import android.widget.Toast;

/** The screens' formatting and message helpers. */
public final class PontoFormatter {
    private PontoFormatter() {
    }

    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
