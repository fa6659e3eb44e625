package br.com.lorlavan.app.ui.home;

import a.TimeoutRunnable;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.os.WorkSource;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.b0_2;
import androidx.lifecycle.z0_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.lorlavan.app.data.network.models.Usuario;

import c.f_2;

import com.google.android.gms.location.LocationRequest;

import d2.ObserverWrapper;

import f4.PontoFormatter;
import f4.r_2;

import app.telemetry.schema.gb;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import k4.j_2;
import k4.n_2;

import q.q0_2;

import q3.c0_2;
import q3.d0_2;
import q3.e0_2;
import q3.i0_2;
import q3.k_2;

import s2.HomeBinding;

import t2.CameraAnalyzer;
import t2.CameraAnalyzerCallback;
import t2.CameraManager;

import app.dordara.ActionClickListener;
import app.dordara.CreationExtrasSupplier;
import app.dordara.OwnerSupplier;
import app.dordara.ViewModelFactorySupplier;
import app.dordara.ViewModelStoreSupplier;

import w.d1_2;
import w.g0_2;
import w.q_2;

import w0.QualityFilter;

import w1.f1_2;
import w1.y_2;

import app.home.handlers.CameraFailureCallback;
import app.home.handlers.CaptureMode;
import app.home.handlers.EmbeddingCallback;
import app.home.handlers.FacialEnrollTask;
import app.home.handlers.FacialPunchTask;
import app.home.handlers.HomeClickHandler;
import app.home.handlers.HomeFragmentHolder;
import app.home.handlers.HomeTask;
import app.home.handlers.LocationAndConfigHandler;
import app.home.handlers.PermissionResultCallback;
import app.home.handlers.PontoState;
import app.home.handlers.PontoViewModel;
import app.home.handlers.RegistrosAdapter;

import y.k0_2;
import y.n0_2;
import y.u0_2;
import y.w0_2;
import y.x0_2;

import z6.b_2;

public final class HomeFragment extends y_2 {
    public static final int MODE_NONE = 0;

    public HomeBinding binding;
    public final z0_2 viewModel;

    public CaptureMode state = CaptureMode.IDLE;
    public final ArrayList embeddings = new ArrayList<>();

    public int frameCount;
    public int goodFrameCount;
    /**
     * Capture aims for frameTarget frames and requires at least minFrameCount good ones; both are
     * fixed per instance.
     */
    public final int frameTarget = 8;
    public final int minFrameCount = 6;
    /**
     * These prompts are shown in order to vary head pose between collected enrollment frames.
     */
    public final List instructions = r_2.f(new String[]{
            "Olhe para a câmera",
            "Vire levemente para a direita",
            "Agora para a esquerda",
            "Abaixe levemente o queixo"
    });

    public j0.d_2 cameraProvider;
    public CameraManager faceRecognizer;
    public g0_2 imageAnalysis;
    public ExecutorService cameraExecutor;
    public d4.c_2 locationClient;
    public Location lastLocation;

    public final HomeFragmentHolder locationListener = new HomeFragmentHolder(this);
    public final Handler mainHandler =
            new Handler(Looper.getMainLooper());
    public final TimeoutRunnable timeoutTask = new TimeoutRunnable(14, this);

    public String pontoType = "entrada";
    public final RegistrosAdapter registrosAdapter =
            new RegistrosAdapter(RegistrosAdapter.DIFF_CALLBACK);

    public final f_2 cameraPermissionLauncher;
    public final f_2 locationPermissionLauncher;

    public HomeFragment() {
        f1_2 ownerProducer = new f1_2(3, this);
        b_2 owner = a0.f_2.q(new OwnerSupplier(ownerProducer, 2));
        this.viewModel = gb.a(this, j7.o_2.a(PontoViewModel.class), new ViewModelStoreSupplier(owner, 2),
                new CreationExtrasSupplier(owner, 2), new ViewModelFactorySupplier(this, owner, 2));

        this.cameraPermissionLauncher = this.M(
                new PermissionResultCallback(this, 0),
                new d.b_2(1)
        );
        this.locationPermissionLauncher = this.M(
                new PermissionResultCallback(this, 1),
                new d.c_2()
        );
    }

    public static final void showFaceHint(HomeFragment fragment) {
        // Hints are shown only while a capture is active, so face-lost callbacks after a capture
        // has ended leave the result message in place.
        if (fragment.state != CaptureMode.IDLE) {
            HomeBinding binding = fragment.binding;
            h4.f_2.c(binding);
            binding.tvFacialMsg.setText("Aproxime o rosto da câmera");
            // Progress is reset only before the first embedding is kept; once some are collected,
            // losing the face keeps the progress shown.
            if (fragment.embeddings.isEmpty()) {
                HomeBinding binding1 = fragment.binding;
                h4.f_2.c(binding1);
                binding1.progressFacial.setProgress(0);
            }
        }
    }

    public static final void resetCapture(HomeFragment fragment) {
        fragment.embeddings.clear();
        fragment.goodFrameCount = 0;
        fragment.frameCount = 0;
        // Capture restarts in PONTO only when a camera provider exists; without one the state
        // stays IDLE and frames are ignored.
        fragment.state = fragment.cameraProvider != null ? CaptureMode.PONTO : CaptureMode.IDLE;
        HomeBinding binding = fragment.binding;
        h4.f_2.c(binding);
        binding.progressFacial.setProgress(0);
        HomeBinding binding1 = fragment.binding;
        h4.f_2.c(binding1);
        Button btnCapturarAgora = binding1.btnCapturarAgora;
        h4.f_2.e("btnCapturarAgora", btnCapturarAgora);
        PontoFormatter.d(btnCapturarAgora);

        HomeBinding binding3 = fragment.binding;
        h4.f_2.c(binding3);
        binding3.tvFacialMsg.setText("Posicione seu rosto no círculo");

        // A fresh analyzer is attached with callback variant 1, unlike the variant 0 used when the
        // camera first starts, and only when the analysis use case, the recognizer and the
        // executor all exist.
        g0_2 imgAnalysis = fragment.imageAnalysis;
        if (imgAnalysis != null) {
            CameraManager faceRec = fragment.faceRecognizer;
            if (faceRec != null && fragment.cameraExecutor != null) {
                CameraAnalyzer analyzer = new CameraAnalyzer(faceRec,
                        new EmbeddingCallback(1, fragment),
                        new CameraFailureCallback(fragment, 1));
                ExecutorService executorService = fragment.cameraExecutor;
                h4.f_2.c(executorService);
                imgAnalysis.D(executorService, analyzer);
            }
        }
    }

    public static final void showGpsActive(HomeFragment fragment) {
        // s() guards against updating views when the fragment is not in a usable state for view
        // updates.
        if (fragment.s()) {
            HomeBinding binding = fragment.binding;
            h4.f_2.c(binding);
            Context context = fragment.O();
            int green = z0.d_2.a(context, br.com.lorlavan.app.R.color.green);
            binding.ivGeoDot.setColorFilter(green);
            HomeBinding binding1 = fragment.binding;
            h4.f_2.c(binding1);
            binding1.tvGeoLabel.setText("GPS ativo");
            HomeBinding binding2 = fragment.binding;
            h4.f_2.c(binding2);
            LinearLayout cardBannerGps = binding2.cardBannerGps;
            h4.f_2.e("cardBannerGps", cardBannerGps);
            PontoFormatter.d(cardBannerGps);
        }
    }

    @Override
    public final void B() {
        l0 = true;
        // The timeout runnable is removed before teardown so it cannot run against a fragment
        // whose binding is about to be cleared.
        this.mainHandler.removeCallbacks(this.timeoutTask);
        ExecutorService executorService = this.cameraExecutor;
        if (executorService != null) {
            // shutdown() lets any task already queued on the camera thread finish; it does not
            // interrupt it.
            executorService.shutdown();
        }
        p3.f_2 clients = this.locationClient;
        if (clients != null) {
            // The key is built from the same simple class name used when the listener was
            // registered in startLocationUpdates, so the same registration is removed.
            String key = HomeFragmentHolder.class.getSimpleName();
            HomeFragmentHolder listener = this.locationListener;
            if (listener == null) {
                throw new NullPointerException("Listener must not be null");
            }
            w.d_2.f(key, "Listener type must not be empty");
            n_2 task = clients.b(new q3.i_2(key, listener), 2418);
            d4.f_2 continuation = d4.f_2.c;
            task.getClass();
            n_2 resultTask = new n_2();
            j_2 callback = new j_2(continuation, resultTask, 0);
            task.b.j(callback);
            task.i();
        }
        CameraManager camera = this.faceRecognizer;
        if (camera != null) {
            // The recognizer's model is closed here and the reference dropped, so resetCapture and
            // startCamera skip attaching an analyzer afterwards.
            camera.model.close();
        }
        this.faceRecognizer = null;
        // The binding is cleared last because the steps above still use fields of this fragment,
        // and every UI helper reads binding afresh.
        this.binding = null;
    }

    @Override
    public final void F() {
        l0 = true;
        PontoViewModel viewModel = this.getViewModel();
        viewModel.loadRegistros();
        viewModel.loadFaceStatus();
    }

    @Override
    public final void J(View view) {
        h4.f_2.f("view", view);
        HomeBinding binding = this.binding;
        h4.f_2.c(binding);
        Usuario usuario = this.getViewModel().session.getUsuario();
        String nome;
        // A missing user or name shows an empty string instead of failing.
        if (usuario == null || (nome = usuario.getNome()) == null) {
            nome = "";
        }
        binding.tvNomeUsuario.setText(nome);

        // All four punch buttons share one listener type, each receiving its own view so the
        // handler can tell which was tapped.
        for (Object item : r_2.f(new LinearLayout[]{binding.btnEntrada, binding.btnSaidaAlmoco,
                binding.btnRetornoAlmoco, binding.btnSaida})) {
            View button = (LinearLayout) item;
            button.setOnClickListener(new ActionClickListener(this, 1, button));
        }

        ActionClickListener handler = new ActionClickListener(binding, 2, this);
        binding.btnRegistrarManual.setOnClickListener(handler);

        HomeClickHandler handler1 = new HomeClickHandler(this, 0);
        binding.btnAtivarGps.setOnClickListener(handler1);

        HomeClickHandler handler2 = new HomeClickHandler(this, 1);
        binding.btnCadastrarRosto.setOnClickListener(handler2);

        HomeClickHandler handler3 = new HomeClickHandler(this, 2);
        binding.btnCapturarAgora.setOnClickListener(handler3);

        HomeClickHandler handler4 = new HomeClickHandler(this, 3);
        binding.cardReembolso.setOnClickListener(handler4);

        HomeBinding binding1 = this.binding;
        h4.f_2.c(binding1);
        RegistrosAdapter adapter = this.registrosAdapter;
        RecyclerView recyclerView = binding1.rvRegistros;
        recyclerView.setAdapter(adapter);

        this.O();
        recyclerView.setLayoutManager(new LinearLayoutManager(1));
        b0_2 liveData1 = this.getViewModel().registros;
        LocationAndConfigHandler handler5 = new LocationAndConfigHandler(this, 1);
        // Observers are bound to the view lifecycle owner so they stop when the view is destroyed,
        // and they are registered again with each new view.
        liveData1.e(this.p(), new ObserverWrapper(3, handler5));
        b0_2 liveData2 = this.getViewModel().faceStatus;
        LocationAndConfigHandler handler6 = new LocationAndConfigHandler(this, 2);
        liveData2.e(this.p(), new ObserverWrapper(3, handler6));
        b0_2 liveData3 = this.getViewModel().pontoResult;
        LocationAndConfigHandler handler7 = new LocationAndConfigHandler(this, 3);
        liveData3.e(this.p(), new ObserverWrapper(3, handler7));
        // The camera permission prompt is shown only when it is not already granted (0 is
        // PERMISSION_GRANTED).
        if (z0.f_2.a(this.O(), "android.permission.CAMERA") != 0) {
            this.cameraPermissionLauncher.a("android.permission.CAMERA");
        }

        this.checkLocationPermissions();
        // The timeout task is posted only after the views and observers exist, because B() removes
        // it when the view goes away.
        this.mainHandler.post(this.timeoutTask);
        this.getViewModel().loadRegistros();
        this.getViewModel().loadFaceStatus();
    }

    public final void startCamera() {
        j0.d_2 provider = this.cameraProvider;
        if (provider == null) {
            return;
        }

        // Previous use cases are released on the provider before new preview and analysis are
        // bound, so repeated calls do not bind twice.
        provider.d();
        w.u_2 previewBuilder = new w.u_2(1);
        x0_2 previewOptions = new x0_2(w0_2.j(previewBuilder.I));
        n0_2.r(previewOptions);
        d1_2 preview = new d1_2(previewOptions);
        preview.n = d1_2.t;
        HomeBinding binding = this.binding;
        h4.f_2.c(binding);
        preview.C(binding.cameraPreview.getSurfaceProvider());
        q_2 frontCamera = q_2.b;
        h4.f_2.e("DEFAULT_FRONT_CAMERA", frontCamera);
        v.d_2 analysisBuilder = new v.d_2(1);
        y.c_2 configOption = k0_2.J;
        Integer rotation = 0;
        u0_2 mutableOptions = analysisBuilder.J;
        mutableOptions.o(configOption, rotation);
        k0_2 options = new k0_2(w0_2.j(mutableOptions));
        n0_2.r(options);
        this.imageAnalysis = new g0_2(options);
        CameraManager recognizer = this.faceRecognizer;
        // Without a loaded recognizer the preview is still bound, but no analyzer is set, so no
        // embeddings are produced.
        if (recognizer != null) {
            CameraAnalyzer analyzer = new CameraAnalyzer(recognizer,
                    new EmbeddingCallback(0, this),
                    new CameraFailureCallback(this, 0));
            g0_2 analysis = this.imageAnalysis;
            h4.f_2.c(analysis);
            ExecutorService executorService = this.cameraExecutor;
            h4.f_2.c(executorService);
            analysis.D(executorService, analyzer);
        }

        try {
            // Binding is tied to the view lifecycle owner, and any exception here falls back to
            // the manual registration layout with the error message.
            provider.a(this.p(), frontCamera, preview, this.imageAnalysis);
            this.state = CaptureMode.PONTO;
            HomeBinding binding1 = this.binding;
            h4.f_2.c(binding1);
            binding1.tvFacialMsg.setText("Posicione seu rosto no círculo");
            HomeBinding binding2 = this.binding;
            h4.f_2.c(binding2);
            binding2.progressFacial.setProgress(0);
            HomeBinding binding3 = this.binding;
            h4.f_2.c(binding3);
            Button btnCapturarAgora = binding3.btnCapturarAgora;
            h4.f_2.e("btnCapturarAgora", btnCapturarAgora);
            PontoFormatter.d(btnCapturarAgora);
        } catch (Exception e) {
            String message = e.getMessage();
            String msg = "Erro ao iniciar câmera: " + message;
            this.showFallback(msg);
        }
    }

    public final void enrollFace() {
        // Leaving PONTO first makes showFaceHint ignore further callbacks while the averaged
        // vector is built and sent.
        this.state = CaptureMode.IDLE;
        HomeBinding binding = this.binding;
        h4.f_2.c(binding);
        Button btnCapturarAgora = binding.btnCapturarAgora;
        h4.f_2.e("btnCapturarAgora", btnCapturarAgora);
        PontoFormatter.d(btnCapturarAgora);
        g0_2 imgAnalysis = this.imageAnalysis;
        // Analysis may not have been created if the camera never started, hence the null check.
        if (imgAnalysis != null) {
            imgAnalysis.A();
        }

        HomeBinding binding1 = this.binding;
        h4.f_2.c(binding1);
        binding1.tvFacialMsg.setText("Processando biometria...");

        // Weighted average of the 16 best-scoring embeddings
        Iterable best = (Iterable) a7.l_2.D((Iterable) a7.l_2.C(this.embeddings, new QualityFilter(6)), 16);
        // The weights (pair.d) are summed first so each component can be divided by the total and
        // the result stays on the scale of a single embedding.
        double totalWeight = 0.0;
        for (z6.d_2 pair : (Iterable<z6.d_2>) best) {
            totalWeight += (double) ((Number) pair.d).floatValue();
        }
        // A zero total would divide by zero; forcing it to 1.0 makes an empty or all-zero-weight
        // selection produce an all-zero vector instead of NaN.
        if (totalWeight == 0.0) {
            totalWeight = 1.0;
        }

        float[] average = new float[128];
        // Each of the 128 components is sum(weight * value) / totalWeight. For weights 0.9 and 0.6
        // with values 1.0 and 2.0, that is (0.9 + 1.2) / 1.5 = 1.4.
        for (int i = 0; i < 128; i++) {
            double sum = 0.0;
            for (z6.d_2 pair : (Iterable<z6.d_2>) best) {
                double value = ((float[]) pair.c)[i];
                sum = ((Number) pair.d).doubleValue() * value + sum;
            }
            average[i] = (float) sum / (float) totalWeight;
        }

        PontoViewModel viewModel = this.getViewModel();
        ArrayList embeddingList = new ArrayList<>(128);
        for (int i = 0; i < 128; i++) {
            embeddingList.add(Double.valueOf(average[i]));
        }
        viewModel.getClass();
        viewModel.state.j(PontoState.LOADING);
        Usuario usuario = viewModel.session.getUsuario();
        // The enrollment task is launched only when a user with a non-null id is in the session.
        // The LOADING state above is set in either case.
        if (usuario != null) {
            String usuarioId = usuario.getId();
            if (usuarioId != null) {
                a0.f_2.p(y5.r_2.c(viewModel), new FacialEnrollTask(viewModel, usuarioId, embeddingList, null));
            }
        }
    }

    public final void registerPunch() {
        // Leaving PONTO stops showFaceHint from overwriting the verification message below.
        this.state = CaptureMode.IDLE;
        HomeBinding binding = this.binding;
        h4.f_2.c(binding);
        Button btnCapturarAgora = binding.btnCapturarAgora;
        h4.f_2.e("btnCapturarAgora", btnCapturarAgora);
        PontoFormatter.d(btnCapturarAgora);
        g0_2 imgAnalysis = this.imageAnalysis;
        if (imgAnalysis != null) {
            imgAnalysis.A();
        }

        // Weighted average of the 6 best-scoring embeddings
        ArrayList allEmbeddings = this.embeddings;
        // The filtered embeddings are capped at 6 here, against 16 for enrollment, so a punch is
        // averaged over fewer samples than the stored template.
        Iterable best = (Iterable) a7.l_2.D((Iterable) a7.l_2.C(allEmbeddings, new QualityFilter(7)), 6);
        double totalWeight = 0.0;
        for (z6.d_2 pair : (Iterable<z6.d_2>) best) {
            totalWeight += (double) ((Number) pair.d).floatValue();
        }
        // A zero total would divide by zero; using 1.0 leaves every component at 0 rather than
        // NaN.
        if (totalWeight == 0.0) {
            totalWeight = 1.0;
        }

        float[] vec = new float[128];
        // The component formula is the same as in enrollFace: for weights 0.5 and 0.5 with values
        // 2.0 and 4.0, the result is 3.0.
        for (int i = 0; i < 128; i++) {
            double sum = 0.0;
            for (z6.d_2 pair : (Iterable<z6.d_2>) best) {
                double value = ((float[]) pair.c)[i];
                sum += ((Number) pair.d).doubleValue() * value;
            }
            vec[i] = (float) sum / (float) totalWeight;
        }

        // If no embedding was selected, this throws NoSuchElementException before anything is
        // sent, so callers must only reach registerPunch with at least one selected sample.
        Iterator it2 = best.iterator();
        if (!it2.hasNext()) {
            throw new NoSuchElementException();
        }
        // bestSim is the largest weight among the selected pairs, not a similarity computed
        // against the averaged vector; weights 0.7, 0.9 and 0.8 give 0.9.
        float bestSim = ((Number) ((z6.d_2) it2.next()).d).floatValue();
        while (it2.hasNext()) {
            bestSim = Math.max(bestSim, ((Number) ((z6.d_2) it2.next()).d).floatValue());
        }

        HomeBinding binding1 = this.binding;
        h4.f_2.c(binding1);
        binding1.tvFacialMsg.setText("Rosto verificado! Registrando...");

        PontoViewModel viewModel = this.getViewModel();

        ArrayList embeddingList = new ArrayList<>(128);
        for (int i = 0; i < 128; i++) {
            embeddingList.add(Double.valueOf(vec[i]));
        }

        // sampleCount is the size of the whole embeddings list, not the number of selected pairs,
        // so 10 collected frames report 10 even when only 6 were averaged.
        int sampleCount = allEmbeddings.size();
        Location location = this.lastLocation;
        // Latitude and longitude are sent as null when no fix has been received yet; the punch is
        // still submitted without them.
        Double lat = location != null ? Double.valueOf(location.getLatitude()) : null;
        Location location2 = this.lastLocation;
        Double lon = location2 != null ? Double.valueOf(location2.getLongitude()) : null;
        String tipo = this.pontoType;
        viewModel.getClass();
        h4.f_2.f("tipo", tipo);
        viewModel.state.j(PontoState.LOADING);
        a0.f_2.p(y5.r_2.c(viewModel), new FacialPunchTask(viewModel, tipo, embeddingList, bestSim, sampleCount, lat, lon, null));
    }

    public final PontoViewModel getViewModel() {
        return (PontoViewModel) this.viewModel.getValue();
    }

    public final void startFaceRecognition() {
        HomeBinding binding = this.binding;
        h4.f_2.c(binding);
        LinearLayout layoutCamera = binding.layoutCamera;
        h4.f_2.e("layoutCamera", layoutCamera);
        layoutCamera.setVisibility(View.VISIBLE);
        HomeBinding binding2 = this.binding;
        h4.f_2.c(binding2);
        LinearLayout layoutFallback = binding2.layoutFallback;
        h4.f_2.e("layoutFallback", layoutFallback);
        PontoFormatter.d(layoutFallback);
        HomeBinding binding3 = this.binding;
        h4.f_2.c(binding3);
        binding3.tvFacialMsg.setText("Carregando reconhecimento facial...");

        // A new single-thread executor is created on every call, so recognizer loading and frame
        // analysis run one at a time off the main thread.
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        this.cameraExecutor = executorService;
        h4.f_2.c(executorService);
        // The loading task is queued before the camera provider is requested, so on the
        // single-thread executor it runs ahead of any analyzer work queued on the same executor.
        executorService.execute(new HomeTask(this, 0));

        b0.d_2 cameraProviderFuture = j0.d_2.b(O());
        cameraProviderFuture.a(new w1.f_2(this, 4, cameraProviderFuture), z0.f_2.c(O()));
    }

    public final void startLocationUpdates() {
        Context context = this.O();
        this.locationClient = new d4.c_2(context, d4.c_2.i, p3.b_2.a, p3.e_2.b);
        // Updates are requested with priority 100 and a 5000 ms interval, fastest interval and
        // maximum delay; there is no duration, count or distance limit.
        LocationRequest request = new LocationRequest(100, 5000L, 5000L, Math.max(0L, 5000L), Long.MAX_VALUE,
                Long.MAX_VALUE, Integer.MAX_VALUE, 0.0F, true, 5000L, 0, 0, false, new WorkSource(null), null);

        d4.c_2 client = this.locationClient;
        if (client != null) {
            // The listener is delivered on the main looper so it can touch views; myLooper is only
            // a fallback and must not be null.
            Looper looper = Looper.getMainLooper();
            if (looper == null) {
                looper = Looper.myLooper();
                w.d_2.h(looper, "invalid null looper");
            }
            // This name is the listener key; B() must build the same key to unregister.
            String name = HomeFragmentHolder.class.getSimpleName();
            HomeFragmentHolder listener = this.locationListener;
            if (listener == null) {
                throw new NullPointerException("Listener must not be null");
            }

            // Registers the listener for location updates on the given looper
            k_2 listenerHolder = new k_2(looper, listener, name);
            d4.b_2 unregisterFunction = new d4.b_2(client, listenerHolder);
            d3.o_2 registerFunction = new d3.o_2(unregisterFunction, 15, request);

            q3.m_2 builder = new q3.m_2();
            builder.e = d0_2.c;
            builder.a = true;
            builder.c = registerFunction;
            builder.d = unregisterFunction;
            builder.f = listenerHolder;
            builder.b = 2436;

            // Both the unregister function and the holder are required before the registration is
            // assembled; missing either fails here.
            w.d_2.a((q3.n_2) builder.d != null, "Must set unregister function");
            w.d_2.a((k_2) builder.f != null, "Must set holder");

            q3.i_2 listenerKey = ((k_2) builder.f).c;
            w.d_2.h(listenerKey, "Key must not be null");

            f.c_2 registration = new f.c_2(
                    new e0_2(builder, (k_2) builder.f, builder.g, builder.a, builder.b),
                    new d3.o_2(builder, listenerKey),
                    (Runnable) builder.e
            );

            w.d_2.h(((e0_2) registration.J).a.c, "Listener has already been released.");
            w.d_2.h((q3.i_2) ((d3.o_2) registration.K).J, "Listener has already been released.");

            e0_2 registerMethod = (e0_2) registration.J;
            d3.o_2 unregisterMethod = (d3.o_2) registration.K;
            Runnable onConnectionSuspended = (Runnable) registration.L;
            q3.d_2 manager = client.h;
            manager.getClass();
            k4.g_2 completionSource = new k4.g_2();
            manager.e(completionSource, registerMethod.d, client);
            i0_2 registerTask = new i0_2(new c0_2(registerMethod, unregisterMethod, onConnectionSuspended),
                    completionSource);
            AtomicInteger counter = manager.i;
            q3.b0_2 message = new q3.b0_2(registerTask, counter.get(), client);
            Handler managerHandler = manager.m;
            // The registration is handed to the manager's handler as a message instead of being
            // run inline.
            managerHandler.sendMessage(managerHandler.obtainMessage(8, message));
        }

        p3.f_2 client2 = this.locationClient;
        if (client2 != null) {
            q0_2 builder = new q0_2();
            builder.d = d4.d_2.J;
            builder.c = 2414;

            // The last known location is also requested once, so the UI can update before the
            // first periodic fix arrives.
            n_2 task = client2.d(0, builder.a());
            if (task != null) {
                LocationAndConfigHandler handler = new LocationAndConfigHandler(this, 0);
                CameraAnalyzerCallback callback = new CameraAnalyzerCallback(1, handler);
                task.a(k4.h_2.a, callback);
            }
        }
    }

    /**
     * The camera layout and the enrollment banner are hidden, and manual registration is shown; a
     * toast is shown only when a message is given.
     */
    public final void showFallback(String message) {
        HomeBinding binding = this.binding;
        h4.f_2.c(binding);
        LinearLayout layoutCamera = binding.layoutCamera;
        h4.f_2.e("layoutCamera", layoutCamera);
        PontoFormatter.d(layoutCamera);
        HomeBinding binding1 = this.binding;
        h4.f_2.c(binding1);
        LinearLayout layoutFallback = binding1.layoutFallback;
        h4.f_2.e("layoutFallback", layoutFallback);
        layoutFallback.setVisibility(View.VISIBLE);
        HomeBinding binding2 = this.binding;
        h4.f_2.c(binding2);
        LinearLayout cardBannerCadastro = binding2.cardBannerCadastro;
        h4.f_2.e("cardBannerCadastro", cardBannerCadastro);
        PontoFormatter.d(cardBannerCadastro);
        if (message != null) {
            PontoFormatter.j(this.O(), message);
        }
    }

    public final void checkLocationPermissions() {
        int fineLocationPermission = z0.f_2.a(O(), "android.permission.ACCESS_FINE_LOCATION");
        int coarseLocationPermission = z0.f_2.a(O(), "android.permission.ACCESS_COARSE_LOCATION");

        // Either fine or coarse permission is enough to start updates; both are requested together
        // only when neither is granted.
        if (fineLocationPermission == PackageManager.PERMISSION_GRANTED ||
            coarseLocationPermission == PackageManager.PERMISSION_GRANTED) {
            startLocationUpdates();
        } else {
            String[] permissionsArray = {
                "android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION"
            };
            this.locationPermissionLauncher.a(permissionsArray);
        }
    }

    @Override
    public final View z(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        h4.f_2.f("inflater", layoutInflater);
        View view = layoutInflater.inflate(br.com.lorlavan.app.R.layout.fragment_home, viewGroup, false);
        // viewId always holds the id being looked up, so the exception at the end names the first
        // required view missing from the layout.
        int viewId = br.com.lorlavan.app.R.id.btnAtivarGps;
        Button button = (Button) e4.y_2.c(view, br.com.lorlavan.app.R.id.btnAtivarGps);
        if (button != null) {
            viewId = br.com.lorlavan.app.R.id.btnCadastrarRosto;
            Button button2 = (Button) e4.y_2.c(view, br.com.lorlavan.app.R.id.btnCadastrarRosto);
            if (button2 != null) {
                viewId = br.com.lorlavan.app.R.id.btnCapturarAgora;
                Button button3 = (Button) e4.y_2.c(view, br.com.lorlavan.app.R.id.btnCapturarAgora);
                if (button3 != null) {
                    viewId = br.com.lorlavan.app.R.id.btnEntrada;
                    LinearLayout linearLayout = (LinearLayout) e4.y_2.c(view, br.com.lorlavan.app.R.id.btnEntrada);
                    if (linearLayout != null) {
                        viewId = br.com.lorlavan.app.R.id.btnRegistrarManual;
                        Button button4 = (Button) e4.y_2.c(view, br.com.lorlavan.app.R.id.btnRegistrarManual);
                        if (button4 != null) {
                            viewId = br.com.lorlavan.app.R.id.btnRetornoAlmoco;
                            LinearLayout linearLayout2 = (LinearLayout) e4.y_2.c(view, br.com.lorlavan.app.R.id.btnRetornoAlmoco);
                            if (linearLayout2 != null) {
                                viewId = br.com.lorlavan.app.R.id.btnSaida;
                                LinearLayout linearLayout3 = (LinearLayout) e4.y_2.c(view, br.com.lorlavan.app.R.id.btnSaida);
                                if (linearLayout3 != null) {
                                    viewId = br.com.lorlavan.app.R.id.btnSaidaAlmoco;
                                    LinearLayout linearLayout4 = (LinearLayout) e4.y_2.c(view, br.com.lorlavan.app.R.id.btnSaidaAlmoco);
                                    if (linearLayout4 != null) {
                                        viewId = br.com.lorlavan.app.R.id.cameraPreview;
                                        PreviewView previewView = (PreviewView) e4.y_2.c(view, br.com.lorlavan.app.R.id.cameraPreview);
                                        if (previewView != null) {
                                            viewId = br.com.lorlavan.app.R.id.cardBannerCadastro;
                                            LinearLayout cardCadastro = (LinearLayout) e4.y_2.c(view, br.com.lorlavan.app.R.id.cardBannerCadastro);
                                            if (cardCadastro != null) {
                                                viewId = br.com.lorlavan.app.R.id.cardBannerGps;
                                                LinearLayout cardGps = (LinearLayout) e4.y_2.c(view, br.com.lorlavan.app.R.id.cardBannerGps);
                                                if (cardGps != null) {
                                                    viewId = br.com.lorlavan.app.R.id.cardReembolso;
                                                    LinearLayout cardReembolso = (LinearLayout) e4.y_2.c(view, br.com.lorlavan.app.R.id.cardReembolso);
                                                    if (cardReembolso != null) {
                                                        viewId = br.com.lorlavan.app.R.id.ivGeoDot;
                                                        ImageView ivGeoDot = (ImageView) e4.y_2.c(view, br.com.lorlavan.app.R.id.ivGeoDot);
                                                        if (ivGeoDot != null) {
                                                            viewId = br.com.lorlavan.app.R.id.layoutCamera;
                                                            LinearLayout layoutCamera = (LinearLayout) e4.y_2.c(view, br.com.lorlavan.app.R.id.layoutCamera);
                                                            if (layoutCamera != null) {
                                                                viewId = br.com.lorlavan.app.R.id.layoutFallback;
                                                                LinearLayout layoutFallback = (LinearLayout) e4.y_2.c(view, br.com.lorlavan.app.R.id.layoutFallback);
                                                                if (layoutFallback != null) {
                                                                    viewId = br.com.lorlavan.app.R.id.progressFacial;
                                                                    ProgressBar progressFacial = (ProgressBar) e4.y_2.c(view, br.com.lorlavan.app.R.id.progressFacial);
                                                                    if (progressFacial != null) {
                                                                        viewId = br.com.lorlavan.app.R.id.rvRegistros;
                                                                        RecyclerView rvRegistros = (RecyclerView) e4.y_2.c(view, br.com.lorlavan.app.R.id.rvRegistros);
                                                                        if (rvRegistros != null) {
                                                                            viewId = br.com.lorlavan.app.R.id.tvBannerCadastroTitulo;
                                                                            TextView tvBannerCadastro = (TextView) e4.y_2.c(view, br.com.lorlavan.app.R.id.tvBannerCadastroTitulo);
                                                                            if (tvBannerCadastro != null) {
                                                                                viewId = br.com.lorlavan.app.R.id.tvClock;
                                                                                TextView tvClock = (TextView) e4.y_2.c(view, br.com.lorlavan.app.R.id.tvClock);
                                                                                if (tvClock != null) {
                                                                                    viewId = br.com.lorlavan.app.R.id.tvData;
                                                                                    TextView tvData = (TextView) e4.y_2.c(view, br.com.lorlavan.app.R.id.tvData);
                                                                                    if (tvData != null) {
                                                                                        viewId = br.com.lorlavan.app.R.id.tvEmptyRegistros;
                                                                                        TextView tvEmptyRegistros = (TextView) e4.y_2.c(view, br.com.lorlavan.app.R.id.tvEmptyRegistros);
                                                                                        if (tvEmptyRegistros != null) {
                                                                                            viewId = br.com.lorlavan.app.R.id.tvFacialMsg;
                                                                                            TextView tvFacialMsg = (TextView) e4.y_2.c(view, br.com.lorlavan.app.R.id.tvFacialMsg);
                                                                                            if (tvFacialMsg != null) {
                                                                                                viewId = br.com.lorlavan.app.R.id.tvGeoLabel;
                                                                                                TextView tvGeoLabel = (TextView) e4.y_2.c(view, br.com.lorlavan.app.R.id.tvGeoLabel);
                                                                                                if (tvGeoLabel != null) {
                                                                                                    viewId = br.com.lorlavan.app.R.id.tvNomeUsuario;
                                                                                                    TextView tvNome = (TextView) e4.y_2.c(view, br.com.lorlavan.app.R.id.tvNomeUsuario);
                                                                                                    if (tvNome != null) {
                                                                                                        NestedScrollView root = (NestedScrollView) view;
                                                                                                        this.binding = new HomeBinding(
                                                                                                                root, button, button2, button3, linearLayout,
                                                                                                                button4, linearLayout2, linearLayout3, linearLayout4,
                                                                                                                previewView, cardCadastro, cardGps, cardReembolso,
                                                                                                                ivGeoDot, layoutCamera, layoutFallback, progressFacial,
                                                                                                                rvRegistros, tvBannerCadastro, tvClock, tvData, tvEmptyRegistros,
                                                                                                                tvFacialMsg, tvGeoLabel, tvNome
                                                                                                        );
                                                                                                        h4.f_2.e("getRoot(...)", root);
                                                                                                        return root;
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reaching this point means some lookup returned null; the resource name of that id is put
        // in the message.
        String missingId = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
