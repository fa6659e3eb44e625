package br.com.lorlavan.app.ui.dordara;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import androidx.lifecycle.ViewModelKt;

import app.dordara.ActionClickListener;
import br.com.lorlavan.app.LorlaVanApp;
import br.com.lorlavan.app.R;
import br.com.lorlavan.app.TestApi;
import br.com.lorlavan.app.data.network.ApiService;
import br.com.lorlavan.app.data.network.models.Dordara;
import br.com.lorlavan.app.ui.MainActivity;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.JobKt;
import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** Contracheque as MainActivity hosts it, signed in against the API stub. */
@RunWith(RobolectricTestRunner.class)
public class DordaraFragmentTest {
    @BeforeClass
    public static void startApi() {
        TestApi.start();
    }

    private MainActivity activity;
    private DordaraFragment fragment;

    private static String month(int back) {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.MONTH, -back);
        return new SimpleDateFormat("yyyy-MM", Locale.US).format(cal.getTime());
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private static Object call(Function1<Continuation, Object> api) throws Exception {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> api.invoke((Continuation) continuation));
    }

    /** Signs in as LoginViewModel does, opens MainActivity and selects Contracheque. */
    @SuppressWarnings("unchecked")
    private void open(String email, String senha) throws Exception {
        TestApi.signIn(email, senha);
        LorlaVanApp app = LorlaVanApp.instance;
        // Home, the first tab, would otherwise ask for the camera and location permissions.
        Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.ACCESS_FINE_LOCATION);
        activity = Robolectric.setupActivity(MainActivity.class);
        ((BottomNavigationView) activity.findViewById(R.id.bottomNav)).setSelectedItemId(R.id.nav_dordara);
        fragment = (DordaraFragment) activity.getSupportFragmentManager().findFragmentById(R.id.mainContainer);
        settle();
    }

    private void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * The spinner's layout is done, so the selection it dispatches on layout has been handled (Robolectric's
     * setSelection also dispatches one at once), and no request of the screen is out: each runs in viewModelScope.
     */
    private boolean settled() {
        Spinner spinner = fragment.binding.spinnerMes;
        return spinner.isLaidOut() && !spinner.isLayoutRequested() && !JobKt.getJob(
                ViewModelKt.getViewModelScope(fragment.getViewModel()).getCoroutineContext()).getChildren().iterator().hasNext();
    }

    private void settle() throws InterruptedException {
        await(this::settled);
    }

    /** Picks a month with a payslip through the spinner, until it is selected and its payslip shown. */
    private void choose(int position) throws InterruptedException {
        Spinner spinner = fragment.binding.spinnerMes;
        spinner.setSelection(position);
        await(() -> settled() && month(position).equals(fragment.getViewModel().selectedMonth)
                && spinner.getAdapter().getItem(position).equals(text(fragment.binding.tvCompetencia)));
        assertEquals(View.GONE, fragment.binding.progressBar.getVisibility());
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void spinnerListsTwelvePortugueseMonthsAndLoadsTheChosenOne() throws Exception {
        open("ana@lorlavan.com", "senha123");
        Spinner spinner = fragment.binding.spinnerMes;
        assertEquals(12, spinner.getAdapter().getCount());
        String lastMonth = new SimpleDateFormat("MMMM", new Locale("pt", "BR"))
                .format(new SimpleDateFormat("yyyy-MM", Locale.US).parse(month(1)));
        String label = (String) spinner.getAdapter().getItem(1);
        assertTrue(label, label.toLowerCase(Locale.ROOT).startsWith(lastMonth));
        choose(1);
        assertEquals(month(1), fragment.getViewModel().selectedMonth);
        assertEquals(View.VISIBLE, fragment.binding.cardDordara.getVisibility());
        assertEquals(label, text(fragment.binding.tvCompetencia));
    }

    @Test
    public void cardShowsThePayslipAndReplacesThePreviousMonthsRows() throws Exception {
        open("ana@lorlavan.com", "senha123");
        choose(2);
        choose(1);
        assertEquals("LorlaVan Transportes", text(fragment.binding.tvEmpresaNome));
        assertEquals("Ana Souza Lima", text(fragment.binding.tvFuncionarioNome));
        assertEquals("motorista", text(fragment.binding.tvCargo));
        assertEquals("Matrícula: 1001", text(fragment.binding.tvMatricula));
        assertEquals("Admissão: 01/03/2022", text(fragment.binding.tvAdmissao));
        assertEquals(2, fragment.binding.containerProventos.getChildCount());
        assertEquals(2, fragment.binding.containerDescontos.getChildCount());
        TextView inss = fragment.binding.containerDescontos.getChildAt(0).findViewById(R.id.tvValor);
        assertEquals(activity.getColor(R.color.red), inss.getCurrentTextColor());
        assertTrue(text(inss).contains("277,70"));
        assertTrue(text(fragment.binding.tvTotalProventos).contains("3.085,50"));
        assertTrue(text(fragment.binding.tvTotalDescontos).contains("457,70"));
        assertTrue(text(fragment.binding.tvSalarioLiquido).contains("2.627,80"));
        assertEquals("22", text(fragment.binding.tvDiasTrabalhados));
        assertEquals("2h05", text(fragment.binding.tvHorasExtras));
        assertEquals("1", text(fragment.binding.tvFaltas));
    }

    @Test
    public void monthWithoutPayslipSaysSo() throws Exception {
        open("ana@lorlavan.com", "senha123");
        assertEquals(View.GONE, fragment.binding.cardDordara.getVisibility());
        assertEquals(View.VISIBLE, fragment.binding.tvErro.getVisibility());
        assertTrue(text(fragment.binding.tvErro).contains("Nenhum dordara em "
                + fragment.binding.spinnerMes.getAdapter().getItem(0)));
    }

    @Test
    public void companyWithoutTheModuleShowsTheServersMessage() throws Exception {
        open("carla@lorlavan.com", "senha789");
        assertEquals(View.GONE, fragment.binding.cardDordara.getVisibility());
        assertEquals("Módulo não disponível para este usuário", text(fragment.binding.tvErro));
    }

    @Test
    public void noServerMeansNoConnection() throws Exception {
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        ((LorlaVanApp) RuntimeEnvironment.getApplication()).api = new Retrofit.Builder()
                .baseUrl("http://127.0.0.1:" + port + "/api/").addConverterFactory(GsonConverterFactory.create())
                .build().create(ApiService.class);
        activity = Robolectric.setupActivity(MainActivity.class);
        ((BottomNavigationView) activity.findViewById(R.id.bottomNav)).setSelectedItemId(R.id.nav_dordara);
        fragment = (DordaraFragment) activity.getSupportFragmentManager().findFragmentById(R.id.mainContainer);
        settle();
        assertEquals("Sem conexão com o servidor", text(fragment.binding.tvErro));
    }

    @Test
    public void baixarPdfSavesTheServersPdfAndOpensItInAChooser() throws Exception {
        open("ana@lorlavan.com", "senha123");
        choose(1);
        fragment.binding.btnBaixarPdf.performClick();
        await(() -> Shadows.shadowOf(activity).peekNextStartedActivity() != null);
        Intent chooser = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Abrir PDF", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = view.getData();
        assertEquals("br.com.lorlavan.app.provider", uri.getAuthority());
        assertEquals("application/pdf", view.getType());
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        File saved = new File(dir != null ? dir : activity.getFilesDir(), "dordara_" + month(1) + ".pdf");
        assertTrue(uri.getPath().endsWith(saved.getName()));
        LorlaVanApp app = (LorlaVanApp) RuntimeEnvironment.getApplication();
        @SuppressWarnings("unchecked")
        byte[] sent = ((Response<ResponseBody>) call(c -> app.getApi().dordaraPdf("d1", c))).body().bytes();
        assertArrayEquals(sent, Files.readAllBytes(saved.toPath()));
        assertNull(fragment.getViewModel().pdfFileLive.getValue());
    }

    @Test
    public void failedDownloadShowsTheServersMessageAndOpensNothing() throws Exception {
        open("ana@lorlavan.com", "senha123");
        Dordara missing = new Gson().fromJson("{\"id\":\"nao-existe\"}", Dordara.class);
        new ActionClickListener(fragment, 0, missing).onClick(fragment.binding.btnBaixarPdf);
        await(() -> fragment.getViewModel().errorLive.getValue() != null);
        assertEquals("Dordara não encontrado", text(fragment.binding.tvErro));
        assertNull(Shadows.shadowOf(activity).getNextStartedActivity());
    }
}
