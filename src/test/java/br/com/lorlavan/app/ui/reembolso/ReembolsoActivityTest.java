/*
 * Tests ReembolsoActivity against the stub server: the signed-in user's list of requests and their
 * colours, how a row's date is shown, the empty list, and sending a new request with a chosen
 * file. It also covers local validation, a refusal from the server and a server that cannot be
 * reached. open signs in with TestApi, keeps the access token for direct requests to the stub,
 * optionally swaps the application's ApiService, and builds the activity. Rows are read after the
 * RecyclerView is measured and laid out by hand. The file picker and the date picker are answered
 * through Robolectric shadows.
 */
package br.com.lorlavan.app.ui.reembolso;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.reembolso.IdleState;
import app.ui.reembolso.ReembolsoAdapter;
import app.ui.reembolso.ReembolsoWrapper;

import br.com.lorlavan.app.LorlaVanApp;
import br.com.lorlavan.app.R;
import br.com.lorlavan.app.TestApi;
import br.com.lorlavan.app.data.network.ApiService;
import br.com.lorlavan.app.data.network.models.Reembolso;

import helpers.PontoFormatter;

import java.io.ByteArrayInputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.function.BooleanSupplier;


import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;


/** Reembolso as Home's card opens ReembolsoActivity, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class ReembolsoActivityTest {
    /**
     * Holds the access token from the latest sign-in, used to ask the stub directly what it
     * stored.
     */
    private String token;

    @BeforeClass
    public static void startApi() {
        TestApi.start();
    }

    @Before
    public void newClient() {
        TestApi.app();
    }

    private static LorlaVanApp app() {
        return LorlaVanApp.instance;
    }

    /** Signs in as LoginViewModel does (token and user saved), then opens the screen. */
    private ReembolsoActivity open(String email, String senha, ApiService screenApi) throws Exception {
        // signIn returns the auth result whose access token is kept. The API swap happens after
        // it, so the sign-in still uses the working client.
        token = TestApi.signIn(email, senha).getAccessToken();
        if (screenApi != null) {
            app().api = screenApi;
        }
        ReembolsoActivity activity = Robolectric.buildActivity(ReembolsoActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private ReembolsoActivity open(String email, String senha) throws Exception {
        return open(email, senha, null);
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    private static void awaitToast(String text) throws InterruptedException {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The list laid out tall enough for every row, as a screen shows it. */
    private static RecyclerView list(ReembolsoActivity activity) {
        // Exact measure specs of 1080 by 4000 pixels followed by layout make the RecyclerView
        // create holders for its rows. Without that, findViewHolderForAdapterPosition returns null
        // for rows that were never laid out.
        RecyclerView rv = activity.binding.rvReembolsos;
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv;
    }

    private static TextView cell(RecyclerView rv, int position, int id) {
        // Casts the holder at that adapter position to ReembolsoWrapper and looks the view up by
        // id in its item view.
        return ((ReembolsoWrapper) rv.findViewHolderForAdapterPosition(position)).itemView.findViewById(id);
    }

    private static String daysAgo(int days) {
        // Returns today minus the given number of days as dd/MM/yyyy, the form the list and the
        // date field use; passing 0 gives today. Locale.US keeps the digits ASCII.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -days);
        return new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(c.getTime());
    }

    /** Chooses a file through the picker the screen launches, answered as Android answers it. */
    private static void chooseFile(ReembolsoActivity activity, Uri uri, byte[] bytes) {
        // The shadow content resolver returns these bytes for the uri. The click must start an
        // ACTION_GET_CONTENT request for a result, and receiveResult answers it with RESULT_OK and
        // the uri as data.
        shadowOf(activity.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(bytes));
        activity.binding.btnEscolherArquivo.performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(uri));
    }

    @Test
    public void showsTheUsersRequestsNewestFirst() throws Exception {
        ReembolsoActivity activity = open("ana@lorlavan.com", "senha123");
        // Waiting for exactly three items shows that this user's load has finished before the rows
        // are read.
        await(() -> activity.binding.rvReembolsos.getAdapter().getItemCount() == 3);
        ActionBar bar = activity.getSupportActionBar();
        assertEquals("Solicitar Reembolso", bar.getTitle().toString());
        // The action bar shows the up arrow, and onSupportNavigateUp at the end of the test
        // finishes the activity.
        assertTrue((bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertEquals(View.GONE, activity.binding.tvEmptyLista.getVisibility());
        RecyclerView rv = list(activity);
        // r2 has no description: its category shows.
        assertEquals("Alimentação", cell(rv, 0, R.id.tvDescricaoReembolso).getText().toString());
        assertEquals(PontoFormatter.formatCurrency(32.9), cell(rv, 0, R.id.tvValorReembolso).getText().toString());
        assertEquals(daysAgo(2), cell(rv, 0, R.id.tvDataReembolso).getText().toString());
        // Row 0 is the newest request, two days old. Pending shows yellow text on the pending
        // background tint; the approved row is green and the last row is red.
        TextView pendente = cell(rv, 0, R.id.tvStatusReembolso);
        assertEquals("Pendente", pendente.getText().toString());
        assertEquals(activity.getColor(R.color.yellow), pendente.getCurrentTextColor());
        assertEquals(activity.getColor(R.color.status_pendente_bg), pendente.getBackgroundTintList().getDefaultColor());
        assertEquals("Abastecimento da van", cell(rv, 1, R.id.tvDescricaoReembolso).getText().toString());
        assertEquals("Aprovado", cell(rv, 1, R.id.tvStatusReembolso).getText().toString());
        assertEquals(activity.getColor(R.color.green), cell(rv, 1, R.id.tvStatusReembolso).getCurrentTextColor());
        assertEquals(activity.getColor(R.color.red), cell(rv, 2, R.id.tvStatusReembolso).getCurrentTextColor());
        activity.onSupportNavigateUp();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void dateThatIsNotIsoShowsAsItIs() {
        ReembolsoAdapter adapter = new ReembolsoAdapter();
        // Two items are bound to holders without any activity: an ISO timestamp and a free-text
        // date. Both show 05/03/2024.
        adapter.getItems().add(new Reembolso("x", null, "Outros", 1.0, "2024-03-05T10:00:00Z", "pendente"));
        adapter.getItems().add(new Reembolso("y", null, "Outros", 1.0, "05/03/2024 10h", "pendente"));
        // A bare FrameLayout is enough as the parent for onCreateViewHolder, and every row uses
        // view type 0.
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        String[] shown = new String[2];
        for (int i = 0; i < 2; i++) {
            ReembolsoWrapper holder = adapter.onCreateViewHolder(parent, 0);
            adapter.onBindViewHolder(holder, i);
            shown[i] = holder.source.tvDataReembolso.getText().toString();
        }
        assertEquals("05/03/2024", shown[0]);
        assertEquals("05/03/2024", shown[1]);
    }

    @Test
    public void noRequestsShowsTheEmptyText() throws Exception {
        ReembolsoActivity activity = open("bruno@lorlavan.com", "senha456");
        // This user has no requests, so the empty text becomes visible and the adapter holds no
        // items.
        await(() -> activity.binding.tvEmptyLista.getVisibility() == View.VISIBLE);
        assertEquals(0, activity.binding.rvReembolsos.getAdapter().getItemCount());
    }

    @Test
    public void newRequestIsSentWithItsFileAndListed() throws Exception {
        ReembolsoActivity activity = open("fabio@lorlavan.com", "senha987");
        await(() -> activity.binding.tvEmptyLista.getVisibility() == View.VISIBLE);
        // A new form starts with category Outros, today's date in the field, and the same date in
        // selectedDate in yyyy-MM-dd form.
        assertEquals("Outros", activity.binding.spinnerCategoria.getSelectedItem());
        assertEquals(daysAgo(0), activity.binding.etData.getText().toString());
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new java.util.Date()), activity.selectedDate);
        // Category position 0 is sent as transporte, as the stored JSON checked below confirms.
        activity.binding.spinnerCategoria.setSelection(0);
        // The comma is read as the decimal mark, so 12,50 becomes 12.5, as the formatted value in
        // the list shows.
        activity.binding.etValor.setText("12,50");
        activity.binding.etData.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so 2024, 2, 5 is 5 March 2024. It is shown as
        // 05/03/2024 and sent as 2024-03-05.
        picker.updateDate(2024, 2, 5);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("05/03/2024", activity.binding.etData.getText().toString());
        activity.binding.etDescricao.setText("Pedágio");
        // These bytes are only upload content; the stub's stored byte count is compared with their
        // length.
        byte[] recibo = "%PDF-1.4 recibo".getBytes();
        chooseFile(activity, Uri.parse("content://br.com.lorlavan.test/docs/recibo.pdf"), recibo);
        assertEquals("recibo.pdf", activity.binding.tvArquivoNome.getText().toString());
        assertEquals(View.VISIBLE, activity.binding.tvArquivoNome.getVisibility());

        activity.binding.btnEnviar.performClick();
        awaitToast("Enviado para aprovação!");
        // After sending, the form resets: the button label returns, value and description are
        // cleared, the category goes back to position 4 and the file name is hidden.
        assertEquals("Enviar para aprovação", activity.binding.btnEnviar.getText().toString());
        assertEquals("", activity.binding.etValor.getText().toString());
        assertEquals("", activity.binding.etDescricao.getText().toString());
        assertEquals(4, activity.binding.spinnerCategoria.getSelectedItemPosition());
        assertEquals(View.GONE, activity.binding.tvArquivoNome.getVisibility());
        await(() -> activity.binding.rvReembolsos.getAdapter().getItemCount() == 1);
        RecyclerView rv = list(activity);
        assertEquals("Pedágio", cell(rv, 0, R.id.tvDescricaoReembolso).getText().toString());
        assertEquals(PontoFormatter.formatCurrency(12.5), cell(rv, 0, R.id.tvValorReembolso).getText().toString());
        assertEquals("05/03/2024", cell(rv, 0, R.id.tvDataReembolso).getText().toString());
        // A plain OkHttp GET with the saved bearer token reads what the stub actually stored.
        // TestApi.start returns the base URL that reembolsos is appended to.
        String stored = new OkHttpClient().newCall(new Request.Builder().url(TestApi.start() + "reembolsos")
                .header("Authorization", "Bearer " + token).build()).execute().body().string();
        assertTrue(stored, stored.contains("\"categoria\":\"transporte\""));
        assertTrue(stored, stored.contains("\"data_despesa\":\"2024-03-05\""));
        assertTrue(stored, stored.contains("\"comprovante\":\"recibo.pdf\""));
        assertTrue(stored, stored.contains("\"comprovante_bytes\":" + recibo.length));
    }

    @Test
    public void unreadableValueOrNoDateSendsNothing() throws Exception {
        ReembolsoActivity activity = open("ana@lorlavan.com", "senha123");
        // An empty value, zero and a value with two commas are each refused locally, and the
        // upload state stays IdleState.
        for (String valor : new String[]{"", "0", "12,5,0"}) {
            activity.binding.etValor.setText(valor);
            activity.binding.btnEnviar.performClick();
            assertEquals("Valor inválido", ShadowToast.getTextOfLatestToast());
            assertEquals(IdleState.instance, activity.getViewModel().uploadState.getValue());
        }
        activity.binding.etValor.setText("10");
        // Clearing selectedDate directly represents a missing date. Because 10 is a valid value,
        // the date check is the one that fails.
        activity.selectedDate = "";
        activity.binding.btnEnviar.performClick();
        assertEquals("Informe a data", ShadowToast.getTextOfLatestToast());
        assertEquals(IdleState.instance, activity.getViewModel().uploadState.getValue());
    }

    @Test
    public void serversRefusalShows() throws Exception {
        // Carla has no reimbursement module.
        ReembolsoActivity activity = open("carla@lorlavan.com", "senha789");
        activity.binding.etValor.setText("20");
        activity.binding.btnEnviar.performClick();
        awaitToast("Módulo não disponível para este usuário");
        // After the refusal, the send button is enabled again and no longer shows its sending
        // label.
        assertTrue(activity.binding.btnEnviar.isEnabled());
        assertNotEquals("Enviando...", activity.binding.btnEnviar.getText().toString());
    }

    @Test
    public void sendingWithoutServerSaysSo() throws Exception {
        // A server that is not there: nothing listens on port 1.
        ReembolsoActivity activity = open("ana@lorlavan.com", "senha123", new Retrofit.Builder()
                .baseUrl("http://127.0.0.1:1/api/").addConverterFactory(GsonConverterFactory.create()).build()
                .create(ApiService.class));
        activity.binding.etValor.setText("20");
        activity.binding.btnEnviar.performClick();
        awaitToast("Sem conexão com o servidor");
    }
}
