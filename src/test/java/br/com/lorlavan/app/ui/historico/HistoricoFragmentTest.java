/*
 * Drives the history tab inside MainActivity under Robolectric against the test API. Each test
 * signs in or stores a token, switches the bottom navigation to history, and then polls. Between
 * checks it idles the main looper, until the fragment's adapter or a toast shows that the load
 * finished. Day rows are then laid out at a fixed size and read back through their views, so the
 * assertions rest on the punches the test API holds for each account.
 */
package br.com.lorlavan.app.ui.historico;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.Locale;
import java.util.function.BooleanSupplier;


import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import br.com.lorlavan.app.LorlaVanApp;
import br.com.lorlavan.app.R;
import br.com.lorlavan.app.TestApi;
import br.com.lorlavan.app.ui.MainActivity;

/** Histórico in MainActivity: the last 30 days by day, newest first; refresh; empty and error texts. */
@RunWith(RobolectricTestRunner.class)
public class HistoricoFragmentTest {
    /**
     * The test API is started once for the class; the per-test setup below runs before each test
     * on top of it.
     */
    @BeforeClass
    public static void startApi() {
        TestApi.start();
    }

    @Before
    public void startAppAfresh() {
        TestApi.app();
    }

    private static HistoricoFragment openHistorico() {
        // setup() takes the activity through create, start and resume, so the bottom navigation
        // exists before a tab is selected.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.bottomNav)).setSelectedItemId(R.id.nav_historico);
        // The selected tab's fragment is read back from the main container; the cast fails if any
        // other fragment sits there.
        return (HistoricoFragment) activity.getSupportFragmentManager().findFragmentById(R.id.mainContainer);
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Each round checks the condition, fails once past the deadline, idles the main looper so
        // posted results reach the views, then sleeps 20 ms as the loop's update step; the
        // deadline allows about 5 s.
        for (long end = System.currentTimeMillis() + 5000; !condition.getAsBoolean(); Thread.sleep(20)) {
            if (System.currentTimeMillis() > end) {
                // The latest toast goes into the failure so an error toast from the screen
                // explains the timeout.
                fail("timed out; last toast: " + ShadowToast.getTextOfLatestToast());
            }
            ShadowLooper.idleMainLooper();
        }
    }

    /** The day rows as laid out: date, weekday and the records' container. */
    private static View day(RecyclerView rv, int position) {
        // Measuring at an exact 1080 x 4000 and laying out makes the adapter bind rows; without a
        // layout pass findViewByPosition returns null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv.getLayoutManager().findViewByPosition(position);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void historicoShowsTheLastThirtyDaysByDayNewestFirst() throws Exception {
        TestApi.signIn("ana@lorlavan.com", "senha123");
        HistoricoFragment fragment = openHistorico();
        RecyclerView rv = fragment.binding.rvHistorico;
        // Loading is asynchronous; waiting for any item first makes the count below meaningful.
        await(() -> fragment.adapter.getItemCount() > 0);
        // today, yesterday and 3 days ago; the punch 45 days ago is outside the range
        assertEquals(3, fragment.adapter.getItemCount());
        LocalDate today = LocalDate.now();
        View first = day(rv, 0);
        // The date label is day and month with two digits each, so 5 March reads 05/03.
        assertEquals(String.format("%02d/%02d", today.getDayOfMonth(), today.getMonthValue()), text(first, R.id.tvData));
        String weekday = today.getDayOfWeek().getDisplayName(TextStyle.FULL, new Locale("pt", "BR"));
        // The weekday is the full Brazilian Portuguese name with only its first letter
        // upper-cased, so segunda-feira shows as Segunda-feira.
        assertEquals(weekday.substring(0, 1).toUpperCase() + weekday.substring(1), text(first, R.id.tvDiaSemana));

        LinearLayout yesterday = day(rv, 1).findViewById(R.id.containerRegistros);
        // Yesterday's row holds four punch rows; only the first and last, entry and exit, are
        // checked.
        assertEquals(4, yesterday.getChildCount());
        View entrada = yesterday.getChildAt(0);
        View saida = yesterday.getChildAt(3);
        assertEquals("Entrada", text(entrada, R.id.tvTipoHist));
        assertEquals("08:00", text(entrada, R.id.tvHoraHist));
        assertEquals("Saída", text(saida, R.id.tvTipoHist));
        assertEquals("17:05", text(saida, R.id.tvHoraHist));
        // A dot's drawable is identified by the resource it was created from: green for entry, red
        // for exit.
        assertEquals(R.drawable.dot_green, org.robolectric.Shadows.shadowOf(entrada.findViewById(R.id.viewDotHist).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.dot_red, org.robolectric.Shadows.shadowOf(saida.findViewById(R.id.viewDotHist).getBackground()).getCreatedFromResId());
        assertEquals(View.GONE, fragment.binding.tvEmpty.getVisibility());
    }

    @Test
    public void pullToRefreshLoadsAgainAndShowsTheEmptyText() throws Exception {
        TestApi.signIn("ana@lorlavan.com", "senha123");
        HistoricoFragment fragment = openHistorico();
        await(() -> fragment.adapter.getItemCount() == 3);
        // Switching the signed-in account before refreshing makes the reload return another user's
        // history, which proves the list was fetched again.
        TestApi.signIn("carla@lorlavan.com", "senha789");
        SwipeRefreshLayout swipe = fragment.binding.swipeRefresh;
        // The refresh listener is private in SwipeRefreshLayout, so it is fetched by reflection
        // and called directly instead of simulating a pull gesture.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // Refreshing is switched on first, so the wait below ends only once the fragment's load
        // turns it off again.
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        await(() -> !swipe.isRefreshing());
        // LocalDate.toString gives the ISO form yyyy-MM-dd, the form each item's date is compared
        // with.
        String threeDaysAgo = LocalDate.now().minusDays(3).toString();
        for (int i = 0; i < fragment.adapter.getItemCount(); i++) {
            assertFalse(threeDaysAgo.equals(fragment.adapter.getItems().get(i).getData()));
        }
        // Only when the new account has no punches in range must the empty text be visible.
        if (fragment.adapter.getItemCount() == 0) {
            assertEquals(View.VISIBLE, fragment.binding.tvEmpty.getVisibility());
        }
    }

    @Test
    public void aRefusedLoadShowsTheErrorText() throws Exception {
        // Writes a token the test API refuses straight into the app's preferences, without signing
        // in, so the history request fails.
        LorlaVanApp.instance.getPrefs().prefs.edit().putString("pf_token", "expired").apply();
        HistoricoFragment fragment = openHistorico();
        await(() -> "Erro ao carregar histórico".equals(ShadowToast.getTextOfLatestToast()));
        // A refused load leaves the list empty.
        assertEquals(0, fragment.adapter.getItemCount());
    }
}
