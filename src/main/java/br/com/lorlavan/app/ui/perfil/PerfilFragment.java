/*
 * Drives the profile screen: it builds a view binding from the inflated layout, wires the
 * enrolment, password, PIN, logout and theme controls, and renders two LiveData streams from a
 * ProfileViewModel. Face enrolment runs as a start/stop pair. startBiometricCapture shows the
 * enrolment card, resets the shared capture fields and sample list, submits a worker to a fresh
 * single-thread executor and binds the camera once the provider future completes.
 * stopBiometricCapture clears the capturing flag, unbinds the camera and hides the card.
 * onCreateView must run before onViewCreated and before any other binding access, and
 * onDestroyView shuts down the executor, closes the recognizer and drops the binding.
 */
package br.com.lorlavan.app.ui.perfil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import storage.PreferencesStore;

import br.com.lorlavan.app.LorlaVanApp;

import callbacks.ResultCallback;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.common.util.concurrent.ListenableFuture;

import kotlin.LazyKt;

import databinding.FragmentPerfilBinding;

import t2.FaceRecognizer;

import fragment.BaseFragment;
import fragment.CameraStartRunnable;
import fragment.FragmentSupplier;

import helpers.AppProvider;
import kotlin.collections.CollectionsKt;
import helpers.PontoFormatter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Lazy;

import observers.ObserverWrapper;

import app.profile.ProfileClickListener;
import app.profile.ProfileRunnable;
import app.profile.ProfileUpdateHandler;
import app.profile.ProfileViewModel;
import app.profile.ThemeSwitchListener;

import kotlin.jvm.internal.Reflection;

import app.dordara.CreationExtrasSupplier;
import app.dordara.OwnerSupplier;
import app.dordara.ViewModelFactorySupplier;
import app.dordara.ViewModelStoreSupplier;

import views.ViewFinder;

/**
 * Keeps its capture state in public fields, which the listeners and runnables constructed with
 * this fragment can reach.
 */
public final class PerfilFragment extends BaseFragment {
    public static final int STABLE;
    /**
     * Non-null only between onCreateView and onDestroyView. Each method here that reads it calls
     * checkNotNull first, so a call made after the view is gone throws instead of touching a stale
     * view.
     */
    public FragmentPerfilBinding binding;
    /**
     * A new executor is created for each capture run by startBiometricCapture. It is shut down by
     * the next run or by onDestroyView, but the field itself is never reset to null.
     */
    public ExecutorService executor;
    /**
     * onDestroyView closes this object's detector and then clears the field.
     */
    public FaceRecognizer faceRecognizer;
    /**
     * Read by stopBiometricCapture to unbind the camera; while it is null the unbind is skipped.
     */
    public ProcessCameraProvider cameraProvider;
    /**
     * startBiometricCapture sets this to true before it submits the worker, and
     * stopBiometricCapture sets it to false.
     */
    public boolean capturing;
    /**
     * Both counters are set back to 0 at the start of each run, so poseIndex 0 lines up with the
     * first prompt, which is shown at the same moment.
     */
    public int poseFrameCount;
    public int poseIndex;
    public final Lazy viewModelLazy;
    /**
     * This list is cleared at the start of each run rather than replaced, so whatever holds a
     * reference to it keeps seeing the same instance.
     */
    public final ArrayList capturedSamples;
    /**
     * Number of samples taken for each instruction prompt before the next one is shown; a run
     * gathers this many times the number of prompts.
     */
    public final int framesPerPose;
    /**
     * Four prompts, shown in list order starting from index 0. Under the framesPerPose rule, a run
     * with six samples per prompt gathers 6 × 4 = 24 samples.
     */
    public final List instructions;
    /**
     * Launches a single runtime-permission request; the granted flag is delivered to the
     * ResultCallback that was built with this fragment.
     */
    public final ActivityResultLauncher resultLauncher;

    static {
        STABLE = 0;
    }

    public PerfilFragment() {
        // The ViewModel is built lazily from the owner that this supplier chain yields, so nothing
        // is created until getViewModel first reads viewModelLazy.
        FragmentSupplier ownerProducer = new FragmentSupplier(4, this);
        Lazy ownerLazy = LazyKt.lazy(new OwnerSupplier(ownerProducer, 3));
        viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ProfileViewModel.class),
                new ViewModelStoreSupplier(ownerLazy, 3), new CreationExtrasSupplier(ownerLazy, 3),
                new ViewModelFactorySupplier(this, ownerLazy, 3));
        capturedSamples = new ArrayList<>();
        framesPerPose = 6;
        instructions = CollectionsKt.listOf(new String[]{"Olhe para a c\u00e2mera", "Vire para a direita",
                "Vire para a esquerda", "Abaixe o queixo"});
        // registerForActivityResult has to be called while the fragment is being created, before
        // it is started. That is why the launcher is registered in the constructor and not when
        // the enrolment button is tapped.
        ActivityResultContract contract = new ActivityResultContracts.RequestPermission();
        resultLauncher = registerForActivityResult(contract, new ResultCallback(16, this));
    }

    @Override
    public final void onDestroyView() {
        // Flags the call as reaching the base implementation.
        super.onDestroyView();
        // The executor and face recognizer exist only after capture has been started. Both may be
        // null if the user never started enrolment.
        ExecutorService service = executor;
        // shutdown refuses new tasks but does not interrupt a capture task that is already
        // running; that task is allowed to finish on its own.
        if (service != null) {
            service.shutdown();
        }
        FaceRecognizer recognizer = faceRecognizer;
        if (recognizer != null) {
            // Closes the detector so it is released with the view. The recognizer is then dropped so
            // a later view cannot reuse a closed detector.
            recognizer.detector.close();
        }
        // Once binding is null, a later call to stopBiometricCapture or onOperationSuccess fails
        // at its checkNotNull instead of writing to a detached view.
        faceRecognizer = null;
        binding = null;
    }

    @Override
    public final void onViewCreated(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        FragmentPerfilBinding perfilBinding = binding;
        // Throws if onCreateView did not build the binding for this view.
        Intrinsics.checkNotNull(perfilBinding);
        // The four buttons share one listener class and are told apart by its second argument,
        // which runs from 0 to 3, one value per button.
        ProfileClickListener enrollListener = new ProfileClickListener(this, 0);
        perfilBinding.btnCadastrarBiometria.setOnClickListener(enrollListener);
        ProfileClickListener passwordListener = new ProfileClickListener(this, 1);
        perfilBinding.btnSalvarSenha.setOnClickListener(passwordListener);
        ProfileClickListener pinListener = new ProfileClickListener(this, 2);
        perfilBinding.btnSalvarPin.setOnClickListener(pinListener);
        ProfileClickListener logoutListener = new ProfileClickListener(this, 3);
        perfilBinding.btnLogout.setOnClickListener(logoutListener);
        LorlaVanApp app = LorlaVanApp.instance;
        PreferencesStore preferences = AppProvider.getApp().getPrefs();
        boolean darkTheme = preferences.isDarkTheme();
        SwitchMaterial themeSwitch = perfilBinding.switchTema;
        // The switch is set to the stored value before its change listener is attached, so
        // restoring the saved state does not fire ThemeSwitchListener.
        themeSwitch.setChecked(darkTheme);
        // The label reads the preference again; because no listener is attached yet, the value is
        // the same one used for the switch.
        String themeLabel = preferences.isDarkTheme() ? "Tema escuro" : "Tema claro";
        perfilBinding.tvTemaLabel.setText(themeLabel);
        themeSwitch.setOnCheckedChangeListener(new ThemeSwitchListener(preferences, this));
        LiveData profileState = getViewModel().profileState;
        LifecycleOwner owner = getViewLifecycleOwner();
        ProfileUpdateHandler profileHandler = new ProfileUpdateHandler(this, 0);
        // Both observers are tied to the view lifecycle owner, so LiveData stops delivering once
        // the view is destroyed. As a result the handlers never run after onDestroyView has nulled
        // binding.
        profileState.observe(owner, new ObserverWrapper(5, profileHandler));
        LiveData actionState = getViewModel().actionState;
        LifecycleOwner actionOwner = getViewLifecycleOwner();
        ProfileUpdateHandler actionHandler = new ProfileUpdateHandler(this, 1);
        actionState.observe(actionOwner, new ObserverWrapper(5, actionHandler));
    }

    public final ProfileViewModel getViewModel() {
        // The first call creates the ViewModel through the lazy; every later call returns that
        // same instance.
        return (ProfileViewModel) viewModelLazy.getValue();
    }

    /**
     * Resets all capture state before starting the worker. A second call restarts from zero and
     * shuts down the executor of the capture before it.
     */
    public final void startBiometricCapture() {
        FragmentPerfilBinding perfilBinding = binding;
        Intrinsics.checkNotNull(perfilBinding);
        View card = perfilBinding.cardCadastroBiometria;
        Intrinsics.checkNotNullExpressionValue(card, "cardCadastroBiometria");
        // The enrolment card is made visible before the run starts. The next two steps load the
        // first prompt and reset the progress bar to 0.
        card.setVisibility(View.VISIBLE);
        FragmentPerfilBinding messageBinding = binding;
        Intrinsics.checkNotNull(messageBinding);
        // Always opens with the first prompt, matching poseIndex being reset to 0 below.
        CharSequence instruction = (CharSequence) instructions.get(0);
        messageBinding.tvFacialMsgPerfil.setText(instruction);
        FragmentPerfilBinding progressBinding = binding;
        Intrinsics.checkNotNull(progressBinding);
        progressBinding.progressBiometria.setProgress(0);
        // The samples, counters and flag are all reset before the worker is submitted, so the new
        // task starts from an empty list on the first prompt.
        capturedSamples.clear();
        poseFrameCount = 0;
        poseIndex = 0;
        capturing = true;
        // The previous run's executor is shut down before a new one replaces it, which keeps at
        // most one executor held in the field.
        if (executor != null) {
            executor.shutdown();
        }
        ExecutorService service = Executors.newSingleThreadExecutor();
        executor = service;
        Intrinsics.checkNotNull(service);
        // The worker runs on the new single-thread executor, off the main thread.
        service.execute(new ProfileRunnable(this, 0));
        // Binds the camera once the provider is available, on the main thread
        ListenableFuture providerFuture = ProcessCameraProvider.getInstance(requireContext());
        // addListener runs the camera start on the main executor once getInstance completes; if
        // the future has already completed, it runs right away.
        providerFuture.addListener(new CameraStartRunnable(this, 5, providerFuture),
                ContextCompat.getMainExecutor(requireContext()));
    }

    public final void stopBiometricCapture() {
        // The flag is cleared before the camera is unbound and the card is hidden.
        capturing = false;
        ProcessCameraProvider provider = cameraProvider;
        if (provider != null) {
            // unbindAll removes every use case bound through this provider, including any bound
            // from elsewhere, not just the ones from this screen.
            provider.unbindAll();
        }
        FragmentPerfilBinding perfilBinding = binding;
        Intrinsics.checkNotNull(perfilBinding);
        LinearLayout card = perfilBinding.cardCadastroBiometria;
        Intrinsics.checkNotNullExpressionValue(card, "cardCadastroBiometria");
        // The card is hidden through PontoFormatter.hide, not by setting its visibility directly.
        PontoFormatter.hide(card);
    }

    /** After a change went through: empties the password and PIN fields and ends any capture. */
    public final void onOperationSuccess() {
        FragmentPerfilBinding perfilBinding = binding;
        Intrinsics.checkNotNull(perfilBinding);
        // Each field is set to empty text, so the views stay in place but become blank.
        perfilBinding.etSenhaAtual.setText("");
        perfilBinding.etNovaSenha.setText("");
        perfilBinding.etConfirmarSenha.setText("");
        perfilBinding.etPinAtual.setText("");
        perfilBinding.etNovoPin.setText("");
        // This also needs the view to exist, because stopBiometricCapture reads binding again.
        stopBiometricCapture();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated with attachToRoot false because the fragment manager attaches the returned view
        // to the container itself.
        View view = inflater.inflate(br.com.lorlavan.app.R.layout.fragment_perfil, group, false);
        // missingId is updated before each lookup, so a null result falls through to the throw
        // carrying that view's ID. For example, a layout without btnLogout passes the first
        // lookup, sets missingId to btnLogout, and fails naming it.
        int missingId = br.com.lorlavan.app.R.id.btnCadastrarBiometria;
        Button btnCadastrarBiometria = (Button) ViewFinder.findById(view, br.com.lorlavan.app.R.id.btnCadastrarBiometria);
        if (btnCadastrarBiometria != null) {
            missingId = br.com.lorlavan.app.R.id.btnLogout;
            Button btnLogout = (Button) ViewFinder.findById(view, br.com.lorlavan.app.R.id.btnLogout);
            if (btnLogout != null) {
                missingId = br.com.lorlavan.app.R.id.btnSalvarPin;
                Button btnSalvarPin = (Button) ViewFinder.findById(view, br.com.lorlavan.app.R.id.btnSalvarPin);
                if (btnSalvarPin != null) {
                    missingId = br.com.lorlavan.app.R.id.btnSalvarSenha;
                    Button btnSalvarSenha = (Button) ViewFinder.findById(view, br.com.lorlavan.app.R.id.btnSalvarSenha);
                    if (btnSalvarSenha != null) {
                        missingId = br.com.lorlavan.app.R.id.cameraPreviewPerfil;
                        PreviewView cameraPreviewPerfil = (PreviewView) ViewFinder.findById(view, br.com.lorlavan.app.R.id.cameraPreviewPerfil);
                        if (cameraPreviewPerfil != null) {
                            missingId = br.com.lorlavan.app.R.id.cardCadastroBiometria;
                            LinearLayout cardCadastroBiometria = (LinearLayout) ViewFinder.findById(view,
                                    br.com.lorlavan.app.R.id.cardCadastroBiometria);
                            if (cardCadastroBiometria != null) {
                                missingId = br.com.lorlavan.app.R.id.etConfirmarSenha;
                                EditText etConfirmarSenha = (EditText) ViewFinder.findById(view, br.com.lorlavan.app.R.id.etConfirmarSenha);
                                if (etConfirmarSenha != null) {
                                    missingId = br.com.lorlavan.app.R.id.etNovaSenha;
                                    EditText etNovaSenha = (EditText) ViewFinder.findById(view, br.com.lorlavan.app.R.id.etNovaSenha);
                                    if (etNovaSenha != null) {
                                        missingId = br.com.lorlavan.app.R.id.etNovoPin;
                                        EditText etNovoPin = (EditText) ViewFinder.findById(view, br.com.lorlavan.app.R.id.etNovoPin);
                                        if (etNovoPin != null) {
                                            missingId = br.com.lorlavan.app.R.id.etPinAtual;
                                            EditText etPinAtual = (EditText) ViewFinder.findById(view,
                                                    br.com.lorlavan.app.R.id.etPinAtual);
                                            if (etPinAtual != null) {
                                                missingId = br.com.lorlavan.app.R.id.etSenhaAtual;
                                                EditText etSenhaAtual = (EditText) ViewFinder.findById(view,
                                                        br.com.lorlavan.app.R.id.etSenhaAtual);
                                                if (etSenhaAtual != null) {
                                                    missingId = br.com.lorlavan.app.R.id.progressBiometria;
                                                    ProgressBar progressBiometria = (ProgressBar) ViewFinder.findById(view,
                                                            br.com.lorlavan.app.R.id.progressBiometria);
                                                    if (progressBiometria != null) {
                                                        missingId = br.com.lorlavan.app.R.id.switchTema;
                                                        SwitchMaterial switchTema = (SwitchMaterial) ViewFinder.findById(view,
                                                                br.com.lorlavan.app.R.id.switchTema);
                                                        if (switchTema != null) {
                                                            missingId = br.com.lorlavan.app.R.id.tvEmail;
                                                            TextView tvEmail = (TextView) ViewFinder.findById(view,
                                                                    br.com.lorlavan.app.R.id.tvEmail);
                                                            if (tvEmail != null) {
                                                                missingId = br.com.lorlavan.app.R.id.tvEmpresa;
                                                                TextView tvEmpresa = (TextView) ViewFinder.findById(view,
                                                                        br.com.lorlavan.app.R.id.tvEmpresa);
                                                                if (tvEmpresa != null) {
                                                                    missingId = br.com.lorlavan.app.R.id.tvFacialMsgPerfil;
                                                                    TextView tvFacialMsgPerfil = (TextView) ViewFinder.findById(view,
                                                                            br.com.lorlavan.app.R.id.tvFacialMsgPerfil);
                                                                    if (tvFacialMsgPerfil != null) {
                                                                        missingId = br.com.lorlavan.app.R.id.tvIniciais;
                                                                        TextView tvIniciais = (TextView) ViewFinder.findById(view,
                                                                                br.com.lorlavan.app.R.id.tvIniciais);
                                                                        if (tvIniciais != null) {
                                                                            missingId = br.com.lorlavan.app.R.id.tvNome;
                                                                            TextView tvNome = (TextView) ViewFinder.findById(view,
                                                                                    br.com.lorlavan.app.R.id.tvNome);
                                                                            if (tvNome != null) {
                                                                                missingId = br.com.lorlavan.app.R.id.tvPerfil;
                                                                                TextView tvPerfil = (TextView) ViewFinder.findById(view,
                                                                                        br.com.lorlavan.app.R.id.tvPerfil);
                                                                                if (tvPerfil != null) {
                                                                                    missingId = br.com.lorlavan.app.R.id.tvStatusBiometria;
                                                                                    TextView tvStatusBiometria = (TextView) ViewFinder.findById(view,
                                                                                            br.com.lorlavan.app.R.id.tvStatusBiometria);
                                                                                    if (tvStatusBiometria != null) {
                                                                                        missingId = br.com.lorlavan.app.R.id.tvTemaLabel;
                                                                                        TextView tvTemaLabel = (TextView) ViewFinder.findById(view,
                                                                                                br.com.lorlavan.app.R.id.tvTemaLabel);
                                                                                        if (tvTemaLabel != null) {
                                                                                            LinearLayout root;
                                                                                            // The root is cast to LinearLayout, so a layout
                                                                                            // whose root is of another type fails here with a
                                                                                            // ClassCastException. The arguments follow the
                                                                                            // binding constructor's order.
                                                                                            binding = new FragmentPerfilBinding(root = (LinearLayout) view,
                                                                                                    btnCadastrarBiometria, btnLogout, btnSalvarPin, btnSalvarSenha,
                                                                                                    cameraPreviewPerfil, cardCadastroBiometria, etConfirmarSenha, etNovaSenha, etNovoPin,
                                                                                                    etPinAtual, etSenhaAtual, progressBiometria, switchTema, tvEmail,
                                                                                                    tvEmpresa, tvFacialMsgPerfil, tvIniciais, tvNome, tvPerfil,
                                                                                                    tvStatusBiometria, tvTemaLabel);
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
        // Reached only when a lookup returned null. getResourceName turns the saved ID into its
        // package:type/name form for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
