package helpers;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

/** Small view and text helpers shared by the screens. */
public final class PontoFormatter {
    private PontoFormatter() {
    }

    public static void hide(View view) {
        view.setVisibility(View.GONE);
    }

    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /** "HH:mm" of an ISO date-time ("2024-05-02T08:01:00" gives "08:01"); other text as it is. */
    public static String formatHora(String timestamp) {
        if (timestamp != null && timestamp.length() >= 16 && (timestamp.charAt(10) == 'T' || timestamp.charAt(10) == ' ')) {
            return timestamp.substring(11, 16);
        }
        return timestamp;
    }
}
