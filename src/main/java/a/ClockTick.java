/*
 * Refreshes Home's clock: each run writes the current time and a long pt-BR date into the
 * fragment's binding, then posts itself on the fragment's main handler one second later, so the
 * cycle repeats until a run finds the binding gone.
 */
package a;

import br.com.lorlavan.app.ui.home.HomeFragment;

import databinding.HomeBinding;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Home's clock: shows the time and date and runs again a second later while the view exists. */
public final class ClockTick implements Runnable {
    public final int action;
    public final HomeFragment fragment;

    public ClockTick(int action, HomeFragment fragment) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        HomeBinding binding = fragment.binding;
        // With no binding nothing is reposted, which ends the loop.
        if (binding == null) {
            return;
        }
        Locale locale = new Locale("pt", "BR");
        Date now = new Date();
        binding.tvClock.setText(new SimpleDateFormat("HH:mm:ss", locale).format(now));
        binding.tvData.setText(new SimpleDateFormat("EEEE, dd 'de' MMMM", locale).format(now));
        fragment.mainHandler.postDelayed(this, 1000L);
    }
}
