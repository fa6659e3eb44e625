/*
 * Drives a home screen for recording punches: it builds the view binding, wires the punch, GPS,
 * enrolment, capture and reembolso controls, observes three view-model LiveData streams, keeps a
 * clock ticking on the main thread and follows location updates. Face capture binds the front
 * camera through CameraX, with a FaceRecognizer-backed analyzer running on a single-thread
 * executor. The shared embeddings list, capture state and pose counters link that analysis path to
 * enrollFace and registerPunch. Those two methods stop analysis, take a score-weighted average of
 * the best samples and hand a 128-value vector to the view model in a coroutine. onCreateView must
 * set binding before onViewCreated or any helper runs, and onDestroyView undoes the camera,
 * location and clock work.
 */
package br.com.lorlavan.app.ui.home;

import a.ClockTick;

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
import androidx.lifecycle.LiveData;
import kotlin.Lazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.lorlavan.app.data.network.models.Usuario;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.Priority;

import observers.ObserverWrapper;

import helpers.PontoFormatter;
import kotlin.collections.CollectionsKt;

import androidx.fragment.app.FragmentViewModelLazyKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;

import com.google.android.gms.tasks.Task;


import databinding.HomeBinding;

import t2.CameraAnalyzer;
import t2.TaskSuccessListener;
import t2.FaceRecognizer;

import app.dordara.ActionClickListener;
import app.dordara.CreationExtrasSupplier;
import app.dordara.OwnerSupplier;
import app.dordara.ViewModelFactorySupplier;
import app.dordara.ViewModelStoreSupplier;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;

import comparators.ScoreComparator;

import com.google.common.util.concurrent.ListenableFuture;
import fragment.BaseFragment;
import kotlin.jvm.functions.Function0;

import app.home.handlers.NoFaceCallback;
import app.home.handlers.CaptureMode;
import app.home.handlers.EmbeddingCallback;
import app.home.handlers.FacialEnrollTask;
import app.home.handlers.FacialPunchTask;
import app.home.handlers.HomeClickHandler;
import app.home.handlers.HomeLocationListener;
import app.home.handlers.HomeTask;
import app.home.handlers.LocationAndConfigHandler;
import app.home.handlers.PermissionResultCallback;
import app.home.handlers.PontoState;
import app.home.handlers.PontoViewModel;
import app.home.handlers.RegistrosAdapter;

import compat.ContextCompat;
import kotlin.Pair;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import androidx.lifecycle.ViewModelKt;
import views.ViewFinder;


/**
 * Fields are public and several handler objects are given this fragment, so state such as binding,
 * state and embeddings can change outside the methods below.
 */
public final class HomeFragment extends BaseFragment {
    public static final int MODE_NONE = 0;

    /**
     * Set only by onCreateView and nulled at the end of onDestroyView; each method here calls
     * checkNotNull before using it, so calling one while no view exists throws
     * NullPointerException.
     */
    public HomeBinding binding;
    /**
     * Resolved on the first getViewModel call, not when the fragment is constructed.
     */
    public final Lazy viewModel;

    /**
     * showFaceHint does nothing while this is IDLE; startCamera and resetCapture move it to PONTO,
     * and enrollFace and registerPunch set it back to IDLE before they average.
     */
    public CaptureMode state = CaptureMode.IDLE;
    /**
     * Raw list whose items are read as Pair of a float[] embedding and a Number score; the
     * averaging code reads indexes 0 to 127 of each array and uses the score as its weight, so
     * each array needs at least 128 floats. resetCapture is the method here that clears it.
     */
    public final ArrayList embeddings = new ArrayList<>();

    /**
     * poseIndex and poseFrameCount are zeroed together with embeddings by resetCapture.
     */
    public int poseIndex;
    public int poseFrameCount;
    /**
     * A punch capture aims for frameTarget frames; enrolment takes framesPerPose frames for each
     * pose. Both are fixed per instance.
     */
    public final int frameTarget = 8;
    public final int framesPerPose = 6;
    /**
     * Four prompts in fixed order; listOf gives a read-only list.
     */
    public final List instructions = CollectionsKt.listOf(new String[]{
            "Olhe para a câmera",
            "Vire levemente para a direita",
            "Agora para a esquerda",
            "Abaixe levemente o queixo"
    });

    /**
     * startCamera returns at once while this is null, and resetCapture uses its presence to choose
     * PONTO over IDLE.
     */
    public ProcessCameraProvider cameraProvider;
    /**
     * Its model is closed and the field nulled in onDestroyView; startCamera and resetCapture
     * attach an analyzer only when it is non-null.
     */
    public FaceRecognizer faceRecognizer;
    /**
     * Built anew by each startCamera call; enrollFace and registerPunch clear its analyzer and
     * resetCapture installs a fresh one.
     */
    public ImageAnalysis imageAnalysis;
    /**
     * Replaced by every startFaceRecognition call and shut down in onDestroyView; startCamera
     * needs it non-null whenever a recognizer exists.
     */
    public ExecutorService cameraExecutor;
    /**
     * Assigned in startLocationUpdates; onDestroyView removes updates only if it was ever set.
     */
    public FusedLocationProviderClient locationClient;
    /**
     * Read by registerPunch; while it is null, latitude and longitude are sent as null.
     */
    public Location lastLocation;

    /**
     * Created once per fragment, not per view, so every registration and the removal in
     * onDestroyView refer to this one object.
     */
    public final HomeLocationListener locationListener = new HomeLocationListener(this);
    /**
     * Bound to the main looper, so clockTick runs on the UI thread.
     */
    public final Handler mainHandler =
            new Handler(Looper.getMainLooper());
    /**
     * The single instance posted in onViewCreated is the one removeCallbacks matches in
     * onDestroyView.
     */
    public final ClockTick clockTick = new ClockTick(14, this);

    /**
     * Defaults to entrada and is passed unchanged as tipo to FacialPunchTask; a null value fails
     * the null check in registerPunch.
     */
    public String pontoType = "entrada";
    /**
     * One adapter per fragment instance, set on the new RecyclerView each time onViewCreated runs;
     * item changes are diffed through DIFF_CALLBACK.
     */
    public final RegistrosAdapter registrosAdapter =
            new RegistrosAdapter(RegistrosAdapter.DIFF_CALLBACK);

    /**
     * The camera launcher takes one permission string and the location launcher an array that is
     * asked for in one prompt.
     */
    public final ActivityResultLauncher cameraPermissionLauncher;
    public final ActivityResultLauncher locationPermissionLauncher;

    /**
     * Only prepares lazy and registered objects; no view or context is touched here.
     */
    public HomeFragment() {
        // The owner producer returns this fragment and is wrapped in one lazy shared by the three
        // suppliers; nothing is created until viewModel is first read.
        Function0 ownerProducer = () -> this;
        Lazy owner = kotlin.LazyKt.lazy(new OwnerSupplier(ownerProducer, 2));
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PontoViewModel.class), new ViewModelStoreSupplier(owner, 2),
                new CreationExtrasSupplier(owner, 2), new ViewModelFactorySupplier(this, owner, 2));

        // registerForActivityResult has to be called before the fragment is created, which the
        // constructor satisfies; the camera result, a Boolean grant, goes to a
        // PermissionResultCallback built with 0, and the location result, a map of permission to
        // grant, to one built with 1.
        this.cameraPermissionLauncher = this.registerForActivityResult(
                new ActivityResultContracts.RequestPermission(),
                new PermissionResultCallback(this, 0)
        );
        this.locationPermissionLauncher = this.registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(),
                new PermissionResultCallback(this, 1)
        );
    }

    /**
     * Shows the get-closer hint only while a capture is active; the progress bar goes back to 0
     * only when no embedding has been kept yet, so a partly filled bar is left as it is.
     */
    public static final void showFaceHint(HomeFragment fragment) {
        if (fragment.state != CaptureMode.IDLE) {
            HomeBinding binding = fragment.binding;
            Intrinsics.checkNotNull(binding);
            binding.tvFacialMsg.setText("Aproxime o rosto da câmera");
            if (fragment.embeddings.isEmpty()) {
                binding.progressFacial.setProgress(0);
            }
        }
    }

    /**
     * Drops all collected samples and pose counters, then restores the waiting text and hides the
     * capture button. The new state is PONTO when a camera provider exists and IDLE otherwise, so
     * with no provider no capture resumes.
     */
    public static final void resetCapture(HomeFragment fragment) {
        fragment.embeddings.clear();
        fragment.poseFrameCount = 0;
        fragment.poseIndex = 0;
        fragment.state = fragment.cameraProvider != null ? CaptureMode.PONTO : CaptureMode.IDLE;
        HomeBinding binding = fragment.binding;
        Intrinsics.checkNotNull(binding);
        binding.progressFacial.setProgress(0);
        Button btnCapturarAgora = binding.btnCapturarAgora;
        Intrinsics.checkNotNullExpressionValue(btnCapturarAgora, "btnCapturarAgora");
        PontoFormatter.hide(btnCapturarAgora);

        binding.tvFacialMsg.setText("Posicione seu rosto no círculo");

        // An analyzer is set again only when analysis, recognizer and executor all exist;
        // enrollFace and registerPunch clear it, and apart from startCamera this is the method
        // here that sets one. If any of the three is missing, the counters are reset but no frame
        // reaches an analyzer.
        ImageAnalysis imgAnalysis = fragment.imageAnalysis;
        if (imgAnalysis != null) {
            FaceRecognizer recognizer = fragment.faceRecognizer;
            if (recognizer != null && fragment.cameraExecutor != null) {
                // The two callbacks are built with 1 here, while startCamera builds them with 0.
                CameraAnalyzer analyzer = new CameraAnalyzer(recognizer,
                        new EmbeddingCallback(1, fragment),
                        new NoFaceCallback(fragment, 1));
                ExecutorService executorService = fragment.cameraExecutor;
                Intrinsics.checkNotNull(executorService);
                imgAnalysis.setAnalyzer(executorService, analyzer);
            }
        }
    }

    /**
     * Marks GPS as active: the dot is tinted with the green color resource, the label is set and
     * the GPS banner card is hidden.
     */
    public static final void showGpsActive(HomeFragment fragment) {
        // isAdded() guards against updating views when the fragment is not in a usable state for view
        // updates.
        if (fragment.isAdded()) {
            HomeBinding binding = fragment.binding;
            Intrinsics.checkNotNull(binding);
            // requireContext throws when the fragment is not attached, which the isAdded check
            // above excludes.
            Context context = fragment.requireContext();
            int green = androidx.core.content.ContextCompat.getColor(context, br.com.lorlavan.app.R.color.green);
            binding.ivGeoDot.setColorFilter(green);
            HomeBinding binding1 = fragment.binding;
            Intrinsics.checkNotNull(binding1);
            binding1.tvGeoLabel.setText("GPS ativo");
            HomeBinding binding2 = fragment.binding;
            Intrinsics.checkNotNull(binding2);
            LinearLayout cardBannerGps = binding2.cardBannerGps;
            Intrinsics.checkNotNullExpressionValue(cardBannerGps, "cardBannerGps");
            PontoFormatter.hide(cardBannerGps);
        }
    }

    @Override
    public final void onDestroyView() {
        // binding is nulled last, after the clock, the executor, location updates and the
        // recognizer model have been stopped.
        super.onDestroyView();
        // The clock tick is removed before teardown so it cannot run against a fragment
        // whose binding is about to be cleared.
        this.mainHandler.removeCallbacks(this.clockTick);
        // shutdown lets tasks already submitted finish but accepts no new ones, and does not wait
        // for them.
        ExecutorService executorService = this.cameraExecutor;
        if (executorService != null) {
            executorService.shutdown();
        }
        FusedLocationProviderClient client = this.locationClient;
        if (client != null) {
            // The same listener registered in startLocationUpdates is removed.
            client.removeLocationUpdates(this.locationListener);
        }
        FaceRecognizer recognizer = this.faceRecognizer;
        if (recognizer != null) {
            // Closing the model and nulling the field keeps startCamera and resetCapture from
            // attaching an analyzer built on the closed recognizer.
            recognizer.model.close();
        }
        this.faceRecognizer = null;
        this.binding = null;
    }

    @Override
    public final void onResume() {
        // loadHistory and loadAjustes run on every resume; on first display onViewCreated has
        // already issued the same two calls, so each runs twice then.
        super.onResume();
        PontoViewModel viewModel = this.getViewModel();
        viewModel.loadHistory();
        viewModel.loadAjustes();
    }

    @Override
    public final void onViewCreated(View view) {
        // Needs the binding from onCreateView; fills the user name, wires listeners, attaches the
        // adapter and three observers, asks for camera and location permission when needed, starts
        // the clock and loads data.
        Intrinsics.checkNotNullParameter(view, "view");
        HomeBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        Usuario usuario = this.getViewModel().session.getUsuario();
        String nome;
        // A missing user and a user without a name both show an empty string.
        if (usuario == null || (nome = usuario.getNome()) == null) {
            nome = "";
        }
        binding.tvNomeUsuario.setText(nome);

        // The four punch controls are LinearLayouts; each gets its own ActionClickListener built
        // with 1 and that same view.
        for (Object item : CollectionsKt.listOf(new LinearLayout[]{binding.btnEntrada, binding.btnSaidaAlmoco,
                binding.btnRetornoAlmoco, binding.btnSaida})) {
            View button = (LinearLayout) item;
            button.setOnClickListener(new ActionClickListener(this, 1, button));
        }

        // The manual register button gets an ActionClickListener built with the binding, 2 and
        // this fragment, in a different argument order from the punch controls.
        ActionClickListener registerListener = new ActionClickListener(binding, 2, this);
        binding.btnRegistrarManual.setOnClickListener(registerListener);

        // One HomeClickHandler per control, built with 0 for the GPS button, 1 for face enrolment,
        // 2 for the capture button and 3 for the reembolso card.
        HomeClickHandler gpsListener = new HomeClickHandler(this, 0);
        binding.btnAtivarGps.setOnClickListener(gpsListener);

        HomeClickHandler enrollListener = new HomeClickHandler(this, 1);
        binding.btnCadastrarRosto.setOnClickListener(enrollListener);

        HomeClickHandler captureListener = new HomeClickHandler(this, 2);
        binding.btnCapturarAgora.setOnClickListener(captureListener);

        HomeClickHandler reembolsoListener = new HomeClickHandler(this, 3);
        binding.cardReembolso.setOnClickListener(reembolsoListener);

        RegistrosAdapter adapter = this.registrosAdapter;
        RecyclerView recyclerView = binding.rvRegistros;
        recyclerView.setAdapter(adapter);

        // This requireContext result is not kept; the call only throws if the fragment is not
        // attached, as does the one on the next line.
        this.requireContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(this.requireContext()));
        // All three observers use the view lifecycle owner, so they stop when the view is
        // destroyed and are added fresh if it is recreated instead of piling up on the fragment
        // lifecycle; pending, history and stateLiveData go to handlers built with 1, 2 and 3.
        LiveData pontoConfig = this.getViewModel().pending;
        LocationAndConfigHandler configHandler = new LocationAndConfigHandler(this, 1);
        pontoConfig.observe(this.getViewLifecycleOwner(), new ObserverWrapper(3, configHandler));
        LiveData history = this.getViewModel().history;
        LocationAndConfigHandler historyHandler = new LocationAndConfigHandler(this, 2);
        history.observe(this.getViewLifecycleOwner(), new ObserverWrapper(3, historyHandler));
        LiveData pontoState = this.getViewModel().stateLiveData;
        LocationAndConfigHandler stateHandler = new LocationAndConfigHandler(this, 3);
        pontoState.observe(this.getViewLifecycleOwner(), new ObserverWrapper(3, stateHandler));
        // The camera permission prompt is shown only when it is not already granted.
        if (ContextCompat.checkSelfPermission(this.requireContext(), "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
            // The grant or denial arrives in the camera PermissionResultCallback.
            this.cameraPermissionLauncher.launch("android.permission.CAMERA");
        }

        // Either starts location updates at once or asks for permission, depending on what is
        // already granted.
        this.checkLocationPermissions();
        // The clock tick is posted only after the views and observers exist, as onDestroyView removes
        // it when the view goes away.
        this.mainHandler.post(this.clockTick);
        this.getViewModel().loadHistory();
        this.getViewModel().loadAjustes();
    }

    public final void startCamera() {
        // Requires cameraProvider, and cameraExecutor as well when a recognizer is loaded; with a
        // recognizer but no executor, checkNotNull throws outside the try, so the fallback is not
        // shown for that case.
        ProcessCameraProvider provider = this.cameraProvider;
        if (provider == null) {
            return;
        }

        // unbindAll drops use cases from an earlier call, so a repeated start does not bind a
        // second preview and analysis.
        provider.unbindAll();
        Preview.Builder previewBuilder = new Preview.Builder();
        Preview preview = previewBuilder.build();
        HomeBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        preview.setSurfaceProvider(binding.cameraPreview.getSurfaceProvider());
        CameraSelector frontCamera = CameraSelector.DEFAULT_FRONT_CAMERA;
        Intrinsics.checkNotNullExpressionValue(frontCamera, "DEFAULT_FRONT_CAMERA");
        ImageAnalysis.Builder analysisBuilder = new ImageAnalysis.Builder();
        // KEEP_ONLY_LATEST hands the analyzer only the newest frame, dropping frames that arrive
        // while it is still busy.
        analysisBuilder.setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST);
        this.imageAnalysis = analysisBuilder.build();
        FaceRecognizer recognizer = this.faceRecognizer;
        // Without a recognizer the analysis use case is bound with no analyzer, so frames are not
        // processed until one is attached.
        if (recognizer != null) {
            CameraAnalyzer analyzer = new CameraAnalyzer(recognizer,
                    new EmbeddingCallback(0, this),
                    new NoFaceCallback(this, 0));
            ImageAnalysis analysis = this.imageAnalysis;
            Intrinsics.checkNotNull(analysis);
            ExecutorService executorService = this.cameraExecutor;
            Intrinsics.checkNotNull(executorService);
            analysis.setAnalyzer(executorService, analyzer);
        }

        try {
            // Binding to the view lifecycle owner closes the camera when the view is destroyed;
            // state becomes PONTO only after the bind succeeds.
            provider.bindToLifecycle(this.getViewLifecycleOwner(), frontCamera, preview, this.imageAnalysis);
            this.state = CaptureMode.PONTO;
            binding.tvFacialMsg.setText("Posicione seu rosto no círculo");
            binding.progressFacial.setProgress(0);
            Button btnCapturarAgora = binding.btnCapturarAgora;
            Intrinsics.checkNotNullExpressionValue(btnCapturarAgora, "btnCapturarAgora");
            PontoFormatter.hide(btnCapturarAgora);
        } catch (Exception e) {
            String message = e.getMessage();
            String msg = "Erro ao iniciar câmera: " + message;
            this.showFallback(msg);
        }
    }

    public final void enrollFace() {
        // The capture button is hidden and the analyzer cleared before the samples are sorted and
        // averaged.
        this.state = CaptureMode.IDLE;
        HomeBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        Button btnCapturarAgora = binding.btnCapturarAgora;
        Intrinsics.checkNotNullExpressionValue(btnCapturarAgora, "btnCapturarAgora");
        PontoFormatter.hide(btnCapturarAgora);
        ImageAnalysis imgAnalysis = this.imageAnalysis;
        if (imgAnalysis != null) {
            imgAnalysis.clearAnalyzer();
        }

        binding.tvFacialMsg.setText("Processando biometria...");

        // Weighted average of the 16 best-scoring embeddings
        Iterable best = CollectionsKt.take(CollectionsKt.sortedWith(this.embeddings, new ScoreComparator(6)), 16);
        // The weights (pair.second) are summed first so each component can be divided by the total and
        // the result stays on the scale of a single embedding.
        double totalWeight = 0.0;
        for (Pair pair : (Iterable<Pair>) best) {
            totalWeight += ((Number) pair.getSecond()).floatValue();
        }
        // All-zero weights, or an empty list, would divide by zero; the total becomes 1 and every
        // component then comes out 0.
        if (totalWeight == 0.0) {
            totalWeight = 1.0;
        }

        // Example with two samples of weight 0.8 and 0.2 whose component i is 1.0 and 0.5: the
        // total is 1.0 and the sum is 0.8*1.0 + 0.2*0.5 = 0.9, so average[i] is 0.9. An array
        // shorter than 128 throws ArrayIndexOutOfBoundsException here.
        float[] average = new float[128];
        for (int i = 0; i < 128; i++) {
            double sum = 0.0;
            for (Pair pair : (Iterable<Pair>) best) {
                double value = ((float[]) pair.getFirst())[i];
                sum = ((Number) pair.getSecond()).doubleValue() * value + sum;
            }
            // Both the sum and the total are narrowed to float before the division.
            average[i] = (float) sum / (float) totalWeight;
        }

        PontoViewModel viewModel = this.getViewModel();
        // The vector is boxed as Double values in a list of 128 for the enrolment task.
        ArrayList embeddingList = new ArrayList<>(128);
        for (int i = 0; i < 128; i++) {
            embeddingList.add(Double.valueOf(average[i]));
        }
        viewModel.getClass();
        // LOADING is published before the coroutine starts; it runs in viewModelScope, so it is
        // cancelled when the view model is cleared, not when this view goes away.
        viewModel.state.setValue(PontoState.LOADING);
        Usuario usuario = viewModel.session.getUsuario();
        if (usuario != null) {
            String usuarioId = usuario.getId();
            if (usuarioId != null) {
                // A coroutine is launched only when there is a user and that user has an id.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FacialEnrollTask(viewModel, usuarioId, embeddingList, null));
            }
        }
    }

    public final void registerPunch() {
        // Runs the same stop-and-average steps as enrollFace over at most 6 samples, then adds the
        // best score, the total sample count and the last location before launching
        // FacialPunchTask.
        this.state = CaptureMode.IDLE;
        HomeBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        Button btnCapturarAgora = binding.btnCapturarAgora;
        Intrinsics.checkNotNullExpressionValue(btnCapturarAgora, "btnCapturarAgora");
        PontoFormatter.hide(btnCapturarAgora);
        ImageAnalysis imgAnalysis = this.imageAnalysis;
        if (imgAnalysis != null) {
            imgAnalysis.clearAnalyzer();
        }

        // Weighted average of the 6 best-scoring embeddings
        ArrayList allEmbeddings = this.embeddings;
        // sortedWith returns a new list, so embeddings keeps its order and full size for
        // sampleCount below; take keeps at most 6, or fewer if fewer were collected.
        Iterable best = CollectionsKt.take(CollectionsKt.sortedWith(allEmbeddings, new ScoreComparator(7)), 6);
        double totalWeight = 0.0;
        for (Pair pair : (Iterable<Pair>) best) {
            totalWeight += ((Number) pair.getSecond()).floatValue();
        }
        // Same zero guard as in enrollFace, giving an all-zero vector when every weight is 0.
        if (totalWeight == 0.0) {
            totalWeight = 1.0;
        }

        float[] vec = new float[128];
        for (int i = 0; i < 128; i++) {
            double sum = 0.0;
            for (Pair pair : (Iterable<Pair>) best) {
                double value = ((float[]) pair.getFirst())[i];
                sum += ((Number) pair.getSecond()).doubleValue() * value;
            }
            // Example with three samples, each of weight 0.5, whose component i is 2, 4 and 6: the
            // total is 1.5 and the sum is 1 + 2 + 3 = 6, so vec[i] is 4.
            vec[i] = (float) sum / (float) totalWeight;
        }

        // bestSim is the largest score among the kept samples, so scores 0.7, 0.9 and 0.8 give
        // 0.9. With no samples the iterator is empty and NoSuchElementException is thrown before
        // LOADING is set or anything is sent.
        Iterator pairs = best.iterator();
        if (!pairs.hasNext()) {
            throw new NoSuchElementException();
        }
        float bestSim = ((Number) ((Pair) pairs.next()).getSecond()).floatValue();
        while (pairs.hasNext()) {
            bestSim = Math.max(bestSim, ((Number) ((Pair) pairs.next()).getSecond()).floatValue());
        }

        binding.tvFacialMsg.setText("Rosto verificado! Registrando...");

        PontoViewModel viewModel = this.getViewModel();

        ArrayList embeddingList = new ArrayList<>(128);
        for (int i = 0; i < 128; i++) {
            embeddingList.add(Double.valueOf(vec[i]));
        }

        // Counts every collected sample, not only the averaged ones: 8 collected gives 8 even
        // though only 6 were averaged.
        int sampleCount = allEmbeddings.size();
        Location location = this.lastLocation;
        // Latitude and longitude are null together when no location has been recorded yet.
        Double lat = location != null ? Double.valueOf(location.getLatitude()) : null;
        Double lon = location != null ? Double.valueOf(location.getLongitude()) : null;
        String tipo = this.pontoType;
        viewModel.getClass();
        Intrinsics.checkNotNullParameter(tipo, "tipo");
        viewModel.state.setValue(PontoState.LOADING);
        // The task runs in viewModelScope and gets the type, vector, best score, sample count and
        // coordinates.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FacialPunchTask(viewModel, tipo, embeddingList, bestSim, sampleCount, lat, lon, null));
    }

    /**
     * The first call creates the view model through the lazy; later calls return the same
     * instance.
     */
    public final PontoViewModel getViewModel() {
        return (PontoViewModel) this.viewModel.getValue();
    }

    public final void startFaceRecognition() {
        // Shows the camera area with a loading message, hides the fallback, restarts the executor
        // and asks CameraX for the process camera provider.
        HomeBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        LinearLayout layoutCamera = binding.layoutCamera;
        Intrinsics.checkNotNullExpressionValue(layoutCamera, "layoutCamera");
        layoutCamera.setVisibility(View.VISIBLE);
        LinearLayout layoutFallback = binding.layoutFallback;
        Intrinsics.checkNotNullExpressionValue(layoutFallback, "layoutFallback");
        PontoFormatter.hide(layoutFallback);
        binding.tvFacialMsg.setText("Carregando reconhecimento facial...");

        // A new single-thread executor is created on every call, so recognizer loading and frame
        // analysis run one at a time off the main thread; the one before it is shut down.
        if (this.cameraExecutor != null) {
            this.cameraExecutor.shutdown();
        }
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        this.cameraExecutor = executorService;
        Intrinsics.checkNotNull(executorService);
        // HomeTask built with 0 is the first job on the new executor, so it runs off the main
        // thread and before any analyzer work queued later on that executor.
        executorService.execute(new HomeTask(this, 0));

        // getInstance returns a future; the listener is added with the main executor, so
        // CameraProviderReady runs on the UI thread once the provider is ready.
        ListenableFuture cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext());
        cameraProviderFuture.addListener(new w1.CameraProviderReady(this, 4, cameraProviderFuture), ContextCompat.getMainExecutor(requireContext()));
    }

    public final void startLocationUpdates() {
        // Creates the fused client, registers locationListener for periodic updates and also asks
        // once for the last known fix.
        Context context = this.requireContext();
        this.locationClient = LocationServices.getFusedLocationProviderClient(context);
        // Updates are requested with high accuracy and a 5000 ms interval, fastest interval and
        // maximum delay; there is no duration, count or distance limit.
        LocationRequest request = new LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 5000L).build();

        FusedLocationProviderClient client = this.locationClient;
        if (client != null) {
            // The listener is delivered on the main looper so it can touch views.
            Looper looper = Looper.getMainLooper();
            // Registers the listener for location updates on the given looper
            client.requestLocationUpdates(request, this.locationListener, looper);
        }

        if (client != null) {
            // getLastLocation gives the cached fix, which may be null, without waiting for the
            // first periodic update; on success it goes to a LocationAndConfigHandler built with
            // 0.
            Task task = client.getLastLocation();
            if (task != null) {
                LocationAndConfigHandler locationHandler = new LocationAndConfigHandler(this, 0);
                TaskSuccessListener listener = new TaskSuccessListener(1, locationHandler);
                task.addOnSuccessListener(listener);
            }
        }
    }

    public final void showFallback(String message) {
        // Hides the camera area and the enrolment banner and shows the fallback layout; the
        // message is passed to showMessage only when it is non-null.
        HomeBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        LinearLayout layoutCamera = binding.layoutCamera;
        Intrinsics.checkNotNullExpressionValue(layoutCamera, "layoutCamera");
        PontoFormatter.hide(layoutCamera);
        LinearLayout layoutFallback = binding.layoutFallback;
        Intrinsics.checkNotNullExpressionValue(layoutFallback, "layoutFallback");
        layoutFallback.setVisibility(View.VISIBLE);
        LinearLayout cardBannerCadastro = binding.cardBannerCadastro;
        Intrinsics.checkNotNullExpressionValue(cardBannerCadastro, "cardBannerCadastro");
        PontoFormatter.hide(cardBannerCadastro);
        if (message != null) {
            PontoFormatter.showMessage(this.requireContext(), message);
        }
    }

    public final void checkLocationPermissions() {
        // Either fine or coarse permission is enough to start updates at once; otherwise both are
        // asked for in one prompt, and the result goes to the location PermissionResultCallback.
        int fineLocationPermission = ContextCompat.checkSelfPermission(requireContext(), "android.permission.ACCESS_FINE_LOCATION");
        int coarseLocationPermission = ContextCompat.checkSelfPermission(requireContext(), "android.permission.ACCESS_COARSE_LOCATION");

        if (fineLocationPermission == PackageManager.PERMISSION_GRANTED ||
            coarseLocationPermission == PackageManager.PERMISSION_GRANTED) {
            startLocationUpdates();
        } else {
            String[] permissionsArray = {
                "android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION"
            };
            this.locationPermissionLauncher.launch(permissionsArray);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Inflates without attaching, as the fragment manager adds the returned root itself, then
        // looks up each required child by id in turn.
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View view = layoutInflater.inflate(br.com.lorlavan.app.R.layout.fragment_home, viewGroup, false);
        // viewId always holds the id of the lookup under way, so when one returns null the nesting
        // falls through to the throw with that id.
        int viewId = br.com.lorlavan.app.R.id.btnAtivarGps;
        // Lookups run in alphabetical order of id name, so only the first absent view is reported.
        Button btnAtivarGps = (Button) ViewFinder.findChildViewById(view, br.com.lorlavan.app.R.id.btnAtivarGps);
        if (btnAtivarGps != null) {
            viewId = br.com.lorlavan.app.R.id.btnCadastrarRosto;
            Button btnCadastrarRosto = (Button) ViewFinder.findChildViewById(view, br.com.lorlavan.app.R.id.btnCadastrarRosto);
            if (btnCadastrarRosto != null) {
                viewId = br.com.lorlavan.app.R.id.btnCapturarAgora;
                Button btnCapturarAgora = (Button) ViewFinder.findChildViewById(view, br.com.lorlavan.app.R.id.btnCapturarAgora);
                if (btnCapturarAgora != null) {
                    viewId = br.com.lorlavan.app.R.id.btnEntrada;
                    LinearLayout btnEntrada = (LinearLayout) ViewFinder.findChildViewById(view, br.com.lorlavan.app.R.id.btnEntrada);
                    if (btnEntrada != null) {
                        viewId = br.com.lorlavan.app.R.id.btnRegistrarManual;
                        Button btnRegistrarManual = (Button) ViewFinder.findChildViewById(view, br.com.lorlavan.app.R.id.btnRegistrarManual);
                        if (btnRegistrarManual != null) {
                            viewId = br.com.lorlavan.app.R.id.btnRetornoAlmoco;
                            LinearLayout btnRetornoAlmoco = (LinearLayout) ViewFinder.findChildViewById(view, br.com.lorlavan.app.R.id.btnRetornoAlmoco);
                            if (btnRetornoAlmoco != null) {
                                viewId = br.com.lorlavan.app.R.id.btnSaida;
                                LinearLayout btnSaida = (LinearLayout) ViewFinder.findChildViewById(view, br.com.lorlavan.app.R.id.btnSaida);
                                if (btnSaida != null) {
                                    viewId = br.com.lorlavan.app.R.id.btnSaidaAlmoco;
                                    LinearLayout btnSaidaAlmoco = (LinearLayout) ViewFinder.findChildViewById(view, br.com.lorlavan.app.R.id.btnSaidaAlmoco);
                                    if (btnSaidaAlmoco != null) {
                                        viewId = br.com.lorlavan.app.R.id.cameraPreview;
                                        PreviewView previewView = (PreviewView) ViewFinder.findChildViewById(view, br.com.lorlavan.app.R.id.cameraPreview);
                                        if (previewView != null) {
                                            viewId = br.com.lorlavan.app.R.id.cardBannerCadastro;
                                            LinearLayout cardCadastro = (LinearLayout) ViewFinder.findChildViewById(view, br.com.lorlavan.app.R.id.cardBannerCadastro);
                                            if (cardCadastro != null) {
                                                viewId = br.com.lorlavan.app.R.id.cardBannerGps;
                                                LinearLayout cardGps = (LinearLayout) ViewFinder.findChildViewById(view, br.com.lorlavan.app.R.id.cardBannerGps);
                                                if (cardGps != null) {
                                                    viewId = br.com.lorlavan.app.R.id.cardReembolso;
                                                    LinearLayout cardReembolso = (LinearLayout) ViewFinder.findChildViewById(view, br.com.lorlavan.app.R.id.cardReembolso);
                                                    if (cardReembolso != null) {
                                                        viewId = br.com.lorlavan.app.R.id.ivGeoDot;
                                                        ImageView ivGeoDot = (ImageView) ViewFinder.findChildViewById(view, br.com.lorlavan.app.R.id.ivGeoDot);
                                                        if (ivGeoDot != null) {
                                                            viewId = br.com.lorlavan.app.R.id.layoutCamera;
                                                            LinearLayout layoutCamera = (LinearLayout) ViewFinder.findChildViewById(view, br.com.lorlavan.app.R.id.layoutCamera);
                                                            if (layoutCamera != null) {
                                                                viewId = br.com.lorlavan.app.R.id.layoutFallback;
                                                                LinearLayout layoutFallback = (LinearLayout) ViewFinder.findChildViewById(view, br.com.lorlavan.app.R.id.layoutFallback);
                                                                if (layoutFallback != null) {
                                                                    viewId = br.com.lorlavan.app.R.id.progressFacial;
                                                                    ProgressBar progressFacial = (ProgressBar) ViewFinder.findChildViewById(view, br.com.lorlavan.app.R.id.progressFacial);
                                                                    if (progressFacial != null) {
                                                                        viewId = br.com.lorlavan.app.R.id.rvRegistros;
                                                                        RecyclerView rvRegistros = (RecyclerView) ViewFinder.findChildViewById(view, br.com.lorlavan.app.R.id.rvRegistros);
                                                                        if (rvRegistros != null) {
                                                                            viewId = br.com.lorlavan.app.R.id.tvBannerCadastroTitulo;
                                                                            TextView tvBannerCadastro = (TextView) ViewFinder.findChildViewById(view, br.com.lorlavan.app.R.id.tvBannerCadastroTitulo);
                                                                            if (tvBannerCadastro != null) {
                                                                                viewId = br.com.lorlavan.app.R.id.tvClock;
                                                                                TextView tvClock = (TextView) ViewFinder.findChildViewById(view, br.com.lorlavan.app.R.id.tvClock);
                                                                                if (tvClock != null) {
                                                                                    viewId = br.com.lorlavan.app.R.id.tvData;
                                                                                    TextView tvData = (TextView) ViewFinder.findChildViewById(view, br.com.lorlavan.app.R.id.tvData);
                                                                                    if (tvData != null) {
                                                                                        viewId = br.com.lorlavan.app.R.id.tvEmptyRegistros;
                                                                                        TextView tvEmptyRegistros = (TextView) ViewFinder.findChildViewById(view, br.com.lorlavan.app.R.id.tvEmptyRegistros);
                                                                                        if (tvEmptyRegistros != null) {
                                                                                            viewId = br.com.lorlavan.app.R.id.tvFacialMsg;
                                                                                            TextView tvFacialMsg = (TextView) ViewFinder.findChildViewById(view, br.com.lorlavan.app.R.id.tvFacialMsg);
                                                                                            if (tvFacialMsg != null) {
                                                                                                viewId = br.com.lorlavan.app.R.id.tvGeoLabel;
                                                                                                TextView tvGeoLabel = (TextView) ViewFinder.findChildViewById(view, br.com.lorlavan.app.R.id.tvGeoLabel);
                                                                                                if (tvGeoLabel != null) {
                                                                                                    viewId = br.com.lorlavan.app.R.id.tvNomeUsuario;
                                                                                                    TextView tvNome = (TextView) ViewFinder.findChildViewById(view, br.com.lorlavan.app.R.id.tvNomeUsuario);
                                                                                                    if (tvNome != null) {
                                                                                                        // The cast requires the layout's root to be a
                                                                                                        // NestedScrollView, or it throws ClassCastException.
                                                                                                        NestedScrollView root = (NestedScrollView) view;
                                                                                                        // The root and all 24 child views go into one
                                                                                                        // binding used by the methods above.
                                                                                                        this.binding = new HomeBinding(
                                                                                                                root, btnAtivarGps, btnCadastrarRosto, btnCapturarAgora, btnEntrada,
                                                                                                                btnRegistrarManual, btnRetornoAlmoco, btnSaida, btnSaidaAlmoco,
                                                                                                                previewView, cardCadastro, cardGps, cardReembolso,
                                                                                                                ivGeoDot, layoutCamera, layoutFallback, progressFacial,
                                                                                                                rvRegistros, tvBannerCadastro, tvClock, tvData, tvEmptyRegistros,
                                                                                                                tvFacialMsg, tvGeoLabel, tvNome
                                                                                                        );
                                                                                                        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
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
        // Reached only when a lookup returned null; if tvClock were absent, viewId would still
        // hold tvClock's id and getResourceName would turn it into the full resource name for the
        // message.
        String missingId = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
