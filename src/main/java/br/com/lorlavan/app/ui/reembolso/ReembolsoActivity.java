/*
 * Runs the screen titled "Solicitar Reembolso". onCreate binds the layout and sets up the toolbar,
 * the category spinner, the date field, the file-pick and send buttons, and a vertical list. Two
 * LiveData streams from ReembolsoViewModel are observed for the list and the upload state, and a
 * coroutine in the ViewModel's scope starts the initial load. A GetContent launcher is registered
 * at construction for picking content.
 */
package br.com.lorlavan.app.ui.reembolso;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import callbacks.ResultCallback;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.appbar.MaterialToolbar;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import databinding.ActivityReembolsoBinding;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import observers.ObserverWrapper;

import app.ui.reembolso.ReembolsoAdapter;
import app.ui.reembolso.ReembolsoClickListener;
import app.ui.reembolso.ReembolsoLoadJob;
import app.ui.reembolso.ReembolsoStateObserver;
import app.ui.reembolso.ReembolsoViewModel;

import kotlin.jvm.internal.Reflection;

import androidx.lifecycle.ViewModelKt;

import shared.ViewClickListener;

import suppliers.ActivityExtrasSupplier;
import suppliers.ActivityViewModelSupplier;

import views.ViewFinder;

public final class ReembolsoActivity extends AppCompatActivity {
    /**
     * Assigned once in onCreate from the views it looked up. Every later read in onCreate checks
     * it for null first.
     */
    public ActivityReembolsoBinding binding;
    public File selectedFile;
    public final ViewModelLazy viewModelLazy;
    /**
     * Starts as today's date in yyyy-MM-dd format with Locale.US, which keeps the digits ASCII
     * whatever the device locale is. The visible field shows the date as dd/MM/yyyy in pt-BR
     * instead.
     */
    public String selectedDate;
    /**
     * Uses the GetContent contract, which returns the Uri of the picked content, or null if
     * nothing is picked.
     */
    public final ActivityResultLauncher resultLauncher;

    public ReembolsoActivity() {
        ActivityViewModelSupplier factoryProducer = new ActivityViewModelSupplier(this, 2);
        // ViewModelLazy takes the store, factory and extras producers in that order.
        // ActivityViewModelSupplier therefore fills two slots: with argument 3 as the store
        // producer and with argument 2 as the factory producer.
        viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ReembolsoViewModel.class),
                new ActivityViewModelSupplier(this, 3), factoryProducer, new ActivityExtrasSupplier(this, 1));
        selectedDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        // The launcher must be registered before the activity is started, so it is set up in the
        // constructor.
        ActivityResultContract contract = new ActivityResultContracts.GetContent();
        ResultCallback callback = new ResultCallback(17, this);
        resultLauncher = registerForActivityResult(contract, callback);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated with a null parent because setContentView attaches the root afterwards.
        View view = getLayoutInflater().inflate(br.com.lorlavan.app.R.layout.activity_reembolso, null, false);
        // missingId tracks the view about to be looked up, so whichever lookup returns null is the
        // one named in the exception. For example, a layout lacking spinnerCategoria gets past the
        // first seven lookups and fails naming spinnerCategoria.
        int missingId = br.com.lorlavan.app.R.id.btnEnviar;
        Button btnEnviar = (Button) ViewFinder.findById(view, br.com.lorlavan.app.R.id.btnEnviar);
        if (btnEnviar != null) {
            missingId = br.com.lorlavan.app.R.id.btnEscolherArquivo;
            Button btnEscolherArquivo = (Button) ViewFinder.findById(view, br.com.lorlavan.app.R.id.btnEscolherArquivo);
            if (btnEscolherArquivo != null) {
                missingId = br.com.lorlavan.app.R.id.etData;
                EditText etData = (EditText) ViewFinder.findById(view, br.com.lorlavan.app.R.id.etData);
                if (etData != null) {
                    missingId = br.com.lorlavan.app.R.id.etDescricao;
                    EditText etDescricao = (EditText) ViewFinder.findById(view, br.com.lorlavan.app.R.id.etDescricao);
                    if (etDescricao != null) {
                        missingId = br.com.lorlavan.app.R.id.etValor;
                        EditText etValor = (EditText) ViewFinder.findById(view, br.com.lorlavan.app.R.id.etValor);
                        if (etValor != null) {
                            missingId = br.com.lorlavan.app.R.id.progressBar;
                            ProgressBar progressBar = (ProgressBar) ViewFinder.findById(view, br.com.lorlavan.app.R.id.progressBar);
                            if (progressBar != null) {
                                missingId = br.com.lorlavan.app.R.id.rvReembolsos;
                                RecyclerView rvReembolsos = (RecyclerView) ViewFinder.findById(view, br.com.lorlavan.app.R.id.rvReembolsos);
                                if (rvReembolsos != null) {
                                    missingId = br.com.lorlavan.app.R.id.spinnerCategoria;
                                    Spinner spinnerCategoria = (Spinner) ViewFinder.findById(view, br.com.lorlavan.app.R.id.spinnerCategoria);
                                    if (spinnerCategoria != null) {
                                        missingId = br.com.lorlavan.app.R.id.toolbar;
                                        MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findById(view,
                                                br.com.lorlavan.app.R.id.toolbar);
                                        if (toolbar != null) {
                                            missingId = br.com.lorlavan.app.R.id.tvArquivoNome;
                                            TextView tvArquivoNome = (TextView) ViewFinder.findById(view,
                                                    br.com.lorlavan.app.R.id.tvArquivoNome);
                                            if (tvArquivoNome != null) {
                                                missingId = br.com.lorlavan.app.R.id.tvEmptyLista;
                                                TextView tvEmptyLista = (TextView) ViewFinder.findById(view,
                                                        br.com.lorlavan.app.R.id.tvEmptyLista);
                                                if (tvEmptyLista != null) {
                                                    // The root must be a LinearLayout; a root of any
                                                    // other type throws a ClassCastException here.
                                                    LinearLayout layout = (LinearLayout) view;
                                                    ActivityReembolsoBinding reembolsoBinding = new ActivityReembolsoBinding();
                                                    reembolsoBinding.root = layout;
                                                    reembolsoBinding.btnEnviar = btnEnviar;
                                                    reembolsoBinding.btnEscolherArquivo = btnEscolherArquivo;
                                                    reembolsoBinding.etData = etData;
                                                    reembolsoBinding.etDescricao = etDescricao;
                                                    reembolsoBinding.etValor = etValor;
                                                    reembolsoBinding.progressBar = progressBar;
                                                    reembolsoBinding.rvReembolsos = rvReembolsos;
                                                    reembolsoBinding.spinnerCategoria = spinnerCategoria;
                                                    reembolsoBinding.toolbar = toolbar;
                                                    reembolsoBinding.tvArquivoNome = tvArquivoNome;
                                                    reembolsoBinding.tvEmptyLista = tvEmptyLista;
                                                    this.binding = reembolsoBinding;
                                                    // The content view is set before the toolbar is
                                                    // installed, so the toolbar is already part of the
                                                    // window's layout when it is installed.
                                                    setContentView(layout);
                                                    ActivityReembolsoBinding toolbarBinding = this.binding;
                                                    if (toolbarBinding == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    MaterialToolbar supportToolbar = toolbarBinding.toolbar;
                                                    // Installs the toolbar as the support action bar
                                                    setSupportActionBar(supportToolbar);
                                                    ActionBar supportBar = getSupportActionBar();
                                                    // getSupportActionBar can return null, so the Up
                                                    // arrow and the title are only applied when a bar
                                                    // exists. Up presses are then handled by
                                                    // onSupportNavigateUp.
                                                    if (supportBar != null) {
                                                        supportBar.setDisplayHomeAsUpEnabled(true);
                                                        supportBar.setTitle("Solicitar Reembolso");
                                                    }
                                                    ActivityReembolsoBinding formBinding = this.binding;
                                                    if (formBinding == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    String[] categorias = {"Transporte", "Alimenta\u00e7\u00e3o", "Hospedagem",
                                                            "Material", "Outros"};
                                                    ArrayAdapter adapter = new ArrayAdapter<>(this,
                                                            android.R.layout.simple_spinner_item, categorias);
                                                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                                    formBinding.spinnerCategoria.setAdapter(adapter);
                                                    // Index 4 selects the fifth and last entry,
                                                    // "Outros", as the default category; reordering the
                                                    // array changes which category is preselected.
                                                    formBinding.spinnerCategoria.setSelection(4);
                                                    TextView dateField = formBinding.etData;
                                                    Locale locale = new Locale("pt", "BR");
                                                    // The shown text uses the pt-BR dd/MM/yyyy format,
                                                    // while selectedDate keeps the yyyy-MM-dd form.
                                                    dateField.setText(new SimpleDateFormat("dd/MM/yyyy", locale)
                                                            .format(new Date()));
                                                    // The date-field listener receives the form binding
                                                    // as well as the activity.
                                                    formBinding.etData.setOnClickListener(new ViewClickListener(this, 3, formBinding));
                                                    // Both buttons share ReembolsoClickListener, which
                                                    // tells them apart by its second argument: 0 for
                                                    // choosing a file and 1 for sending.
                                                    formBinding.btnEscolherArquivo.setOnClickListener(new ReembolsoClickListener(this, 0));
                                                    formBinding.btnEnviar.setOnClickListener(new ReembolsoClickListener(this, 1));
                                                    ActivityReembolsoBinding listBinding = this.binding;
                                                    if (listBinding == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    RecyclerView recyclerView = listBinding.rvReembolsos;
                                                    recyclerView.setAdapter(new ReembolsoAdapter());
                                                    // A vertical, non-reversed layout, so the first item
                                                    // is drawn at the top.
                                                    recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
                                                    LiveData reembolsos = getViewModel().result;
                                                    ReembolsoStateObserver listObserver = new ReembolsoStateObserver(this, 0);
                                                    // Both observers are tied to this activity's
                                                    // lifecycle, so they are removed when it is
                                                    // destroyed and re-added by the next onCreate.
                                                    reembolsos.observe(this, new ObserverWrapper(6, listObserver));
                                                    LiveData uiState = getViewModel().uploadState;
                                                    ReembolsoStateObserver stateObserver = new ReembolsoStateObserver(this, 1);
                                                    uiState.observe(this, new ObserverWrapper(6, stateObserver));
                                                    ReembolsoViewModel viewModel = getViewModel();
                                                    // Runs in viewModelScope, so the load survives a
                                                    // configuration change and is cancelled only when
                                                    // the ViewModel is cleared. Because onCreate runs
                                                    // again after recreation, each recreation starts
                                                    // another load on the same ViewModel.
                                                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReembolsoLoadJob(viewModel, null));
                                                    return;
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
        // Reached only when a lookup returned null; the message names that view's resource.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // Routes Up through the back dispatcher, so any registered back callbacks run just as they
        // do for the system back. Returning true marks Up as handled.
        getOnBackPressedDispatcher().onBackPressed();
        return true;
    }

    public final ReembolsoViewModel getViewModel() {
        // The first call creates the ViewModel through viewModelLazy; later calls return the same
        // instance.
        return (ReembolsoViewModel) viewModelLazy.getValue();
    }
}
