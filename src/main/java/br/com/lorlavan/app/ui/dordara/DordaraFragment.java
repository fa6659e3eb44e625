/*
 * Shows a monthly payslip screen for one employee. onCreateView inflates the layout and looks up
 * every child view into a ContrachequeBinding. onViewCreated then fills a spinner with the last
 * twelve months, registers four LiveData observers and asks the view model to load the selected
 * month. The view model is created lazily on the first getViewModel call and is shared by all of
 * these steps. The binding field is only non-null between onCreateView and onDestroyView, so
 * everything that touches views must run inside that window. addItemView is a static helper that
 * appends one earnings or deduction row to a container.
 */
package br.com.lorlavan.app.ui.dordara;

import fragment.BaseFragment;

import fragment.FragmentSupplier;

import kotlin.LazyKt;

import kotlin.Lazy;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.FragmentViewModelLazyKt;

import binding.ContrachequeBinding;

import br.com.lorlavan.app.R;
import br.com.lorlavan.app.data.network.models.ItemDordara;

import observers.ObserverWrapper;

import kotlin.jvm.internal.Reflection;

import helpers.PontoFormatter;

import views.ViewFinder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import app.dordara.DordaraUiUpdater;
import app.dordara.CreationExtrasSupplier;
import app.dordara.DordaraViewModel;
import app.dordara.MonthSpinnerListener;
import app.dordara.OwnerSupplier;
import app.dordara.ViewModelFactorySupplier;
import app.dordara.ViewModelStoreSupplier;

/**
 * DordaraFragment.
 *
 * Funcionalidades:
 * - Spinner de seleção de mês
 * - Detalhes: datas, cargo, salário, proventos, descontos, total líquido
 * - Estado de erro
 * - Download de PDF
 */
public final class DordaraFragment extends BaseFragment {

    /**
     * Set at the end of a successful onCreateView and cleared in onDestroyView, so it is null
     * whenever the fragment has no view; onViewCreated dereferences it without a check.
     */
    public ContrachequeBinding binding;
    /**
     * Holds a lazy handle and not the view model itself; the view model is only resolved when
     * getViewModel calls getValue.
     */
    public final Lazy viewModel;

    /**
     * Builds only lazy suppliers, so constructing the fragment needs no context and no attached
     * activity.
     */
    public DordaraFragment() {
        FragmentSupplier fragmentSupplier = new FragmentSupplier(1, this);
        // The store, extras and factory suppliers below all receive this same owner lazy, so they
        // resolve against one owner instance.
        Lazy owner = LazyKt.lazy(new OwnerSupplier(fragmentSupplier, 0));
        // createViewModelLazy defers the lookup in the ViewModelStore until first access, and
        // later accesses return that same instance.
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(DordaraViewModel.class),
                new ViewModelStoreSupplier(owner, 0),
                new CreationExtrasSupplier(owner, 0),
                new ViewModelFactorySupplier(this, owner, 0)
        );
    }

    // ── Ciclo de vida ──────────────────────────────────────────

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_dordara, container, false);
        // id always holds the resource being looked up, so when a lookup fails the exception below
        // names that view; for example, if tvCargo is absent, id is still R.id.tvCargo when
        // control falls out of the nesting.
        int id = R.id.btnBaixarPdf;
        // Each lookup is guarded by the previous one, so the first missing view stops the chain
        // and later views are not searched.
        Button btnBaixarPdf = (Button) ViewFinder.findChildViewById(view, R.id.btnBaixarPdf);
        if (btnBaixarPdf != null) {
            id = R.id.cardDordara;
            LinearLayout cardDordara = (LinearLayout) ViewFinder.findChildViewById(view, R.id.cardDordara);
            if (cardDordara != null) {
                id = R.id.containerDescontos;
                LinearLayout containerDescontos = (LinearLayout) ViewFinder.findChildViewById(view, R.id.containerDescontos);
                if (containerDescontos != null) {
                    id = R.id.containerProventos;
                    LinearLayout containerProventos = (LinearLayout) ViewFinder.findChildViewById(view, R.id.containerProventos);
                    if (containerProventos != null) {
                        id = R.id.progressBar;
                        ProgressBar progressBar = (ProgressBar) ViewFinder.findChildViewById(view, R.id.progressBar);
                        if (progressBar != null) {
                            id = R.id.spinnerMes;
                            Spinner spinnerMes = (Spinner) ViewFinder.findChildViewById(view, R.id.spinnerMes);
                            if (spinnerMes != null) {
                                id = R.id.tvAdmissao;
                                TextView tvAdmissao = (TextView) ViewFinder.findChildViewById(view, R.id.tvAdmissao);
                                if (tvAdmissao != null) {
                                    id = R.id.tvCargo;
                                    TextView tvCargo = (TextView) ViewFinder.findChildViewById(view, R.id.tvCargo);
                                    if (tvCargo != null) {
                                        id = R.id.tvCompetencia;
                                        TextView tvCompetencia = (TextView) ViewFinder.findChildViewById(view, R.id.tvCompetencia);
                                        if (tvCompetencia != null) {
                                            id = R.id.tvDiasTrabalhados;
                                            TextView tvDiasTrabalhados = (TextView) ViewFinder.findChildViewById(view, R.id.tvDiasTrabalhados);
                                            if (tvDiasTrabalhados != null) {
                                                id = R.id.tvEmpresaNome;
                                                TextView tvEmpresaNome = (TextView) ViewFinder.findChildViewById(view, R.id.tvEmpresaNome);
                                                if (tvEmpresaNome != null) {
                                                    id = R.id.tvErro;
                                                    TextView tvErro = (TextView) ViewFinder.findChildViewById(view, R.id.tvErro);
                                                    if (tvErro != null) {
                                                        id = R.id.tvFaltas;
                                                        TextView tvFaltas = (TextView) ViewFinder.findChildViewById(view, R.id.tvFaltas);
                                                        if (tvFaltas != null) {
                                                            id = R.id.tvFuncionarioNome;
                                                            TextView tvFuncionarioNome = (TextView) ViewFinder.findChildViewById(view, R.id.tvFuncionarioNome);
                                                            if (tvFuncionarioNome != null) {
                                                                id = R.id.tvHorasExtras;
                                                                TextView tvHorasExtras = (TextView) ViewFinder.findChildViewById(view, R.id.tvHorasExtras);
                                                                if (tvHorasExtras != null) {
                                                                    id = R.id.tvMatricula;
                                                                    TextView tvMatricula = (TextView) ViewFinder.findChildViewById(view, R.id.tvMatricula);
                                                                    if (tvMatricula != null) {
                                                                        id = R.id.tvSalarioLiquido;
                                                                        TextView tvSalarioLiquido = (TextView) ViewFinder.findChildViewById(view, R.id.tvSalarioLiquido);
                                                                        if (tvSalarioLiquido != null) {
                                                                            id = R.id.tvTotalDescontos;
                                                                            TextView tvTotalDescontos = (TextView) ViewFinder.findChildViewById(view, R.id.tvTotalDescontos);
                                                                            if (tvTotalDescontos != null) {
                                                                                id = R.id.tvTotalProventos;
                                                                                TextView tvTotalProventos = (TextView) ViewFinder.findChildViewById(view, R.id.tvTotalProventos);
                                                                                if (tvTotalProventos != null) {
                                                                                    // The layout's root must be a LinearLayout,
                                                                                    // otherwise this cast throws ClassCastException.
                                                                                    LinearLayout root = (LinearLayout) view;
                                                                                    // Reached only when all nineteen child views were
                                                                                    // found, so every field of the binding is non-null.
                                                                                    binding = new ContrachequeBinding(
                                                                                            root,
                                                                                            btnBaixarPdf,
                                                                                            cardDordara,
                                                                                            containerDescontos,
                                                                                            containerProventos,
                                                                                            progressBar,
                                                                                            spinnerMes,
                                                                                            tvAdmissao,
                                                                                            tvCargo,
                                                                                            tvCompetencia,
                                                                                            tvDiasTrabalhados,
                                                                                            tvEmpresaNome,
                                                                                            tvErro,
                                                                                            tvFaltas,
                                                                                            tvFuncionarioNome,
                                                                                            tvHorasExtras,
                                                                                            tvMatricula,
                                                                                            tvSalarioLiquido,
                                                                                            tvTotalDescontos,
                                                                                            tvTotalProventos
                                                                                    );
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
        // Runs only when some lookup returned null; at that point id is the first missing view.
        String resourceName = view.getResources().getResourceName(id);
        // Throws instead of returning a partial view, so a layout that lacks a required view fails
        // at inflation and not later in an observer.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The fragment can outlive its view, for example on the back stack.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the destroyed view hierarchy; a new binding is created if
        // the view is recreated.
        binding = null;
    }

    /**
     * Relies on onCreateView having already set binding.
     */
    @Override
    public final void onViewCreated(View view) {
        // ── Spinner de meses ──
        ArrayList<String> mesesIso = new ArrayList<>();
        // Starts from the current time in the device's default time zone.
        Calendar cal = Calendar.getInstance();
        // Produces exactly twelve entries, with index 0 for the current month and each later index
        // one month earlier.
        for (int i = 0; i < 12; i++) {
            // Locale.US keeps the digits ASCII whatever the device locale is, so each entry stays
            // in the yyyy-MM form that the month strings take.
            String iso = new SimpleDateFormat("yyyy-MM", Locale.US).format(cal.getTime());
            mesesIso.add(iso);
            // Calendar.add handles year rollover, so going back from January yields December of
            // the previous year.
            cal.add(Calendar.MONTH, -1);
        }

        // labels is built in the same order as mesesIso, so spinner position i shows the label for
        // mesesIso.get(i).
        List<String> labels = new ArrayList<>();
        // Only the display text is formatted; the ISO strings remain untouched in mesesIso.
        for (String iso : mesesIso) labels.add(PontoFormatter.formatMonth(iso));

        ArrayAdapter<String> adapter = new ArrayAdapter<>(
                requireContext(), android.R.layout.simple_spinner_item, labels
        );
        // Uses separate platform layouts for the collapsed item and the drop-down rows.
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spinnerMes.setAdapter(adapter);

        // The listener gets the ISO list rather than the labels, so a selected position can be
        // mapped back to its yyyy-MM value.
        binding.spinnerMes.setOnItemSelectedListener(new MonthSpinnerListener(this, mesesIso));

        // ── Observers ──
        DordaraViewModel vm = getViewModel();

        // Loading
        vm.loadingLive.observe(getViewLifecycleOwner(), new ObserverWrapper(1, new DordaraUiUpdater(this, 0)
        ));

        // Dordara carregado
        vm.dordaraLive.observe(getViewLifecycleOwner(), new ObserverWrapper(1, new DordaraUiUpdater(this, 1)
        ));

        // Erro
        vm.errorLive.observe(getViewLifecycleOwner(), new ObserverWrapper(1, new DordaraUiUpdater(this, 2)
        ));

        // PDF
        vm.pdfFileLive.observe(getViewLifecycleOwner(), new ObserverWrapper(1, new DordaraUiUpdater(this, 3)
        ));

        // Runs after the four observers are registered, so the loading, result and error updates
        // for this request reach the UI. It reuses the view model's current selectedMonth, which
        // survives view recreation because the view model outlives the view. The observers use
        // getViewLifecycleOwner, so LiveData drops them when the view is destroyed and they never
        // run while binding is null.
        vm.selectMonth(vm.selectedMonth);
    }

    // ── Helpers ────────────────────────────────────────────────

    // Adiciona uma linha de provento ou desconto ao container; descontos ficam em vermelho.
    public static final void addItemView(DordaraFragment fragment, LinearLayout container,
            ItemDordara item, boolean isProvento) {
        // Takes the fragment explicitly because the method is static; it uses the fragment's
        // inflater and resources.
        LayoutInflater inflater = fragment.getLayoutInflater();
        // Inflates a fresh row for each call, with attachToRoot false, because the row is added
        // explicitly at the end.
        View view = inflater.inflate(R.layout.item_provento, container, false);
        // Uses the same id-tracking pattern as onCreateView, so a missing row view is named in the
        // exception.
        int id = R.id.tvDescricao;
        TextView tvDescricao = (TextView) ViewFinder.findChildViewById(view, R.id.tvDescricao);
        if (tvDescricao != null) {
            id = R.id.tvReferencia;
            TextView tvReferencia = (TextView) ViewFinder.findChildViewById(view, R.id.tvReferencia);
            if (tvReferencia != null) {
                id = R.id.tvValor;
                TextView tvValor = (TextView) ViewFinder.findChildViewById(view, R.id.tvValor);
                if (tvValor != null) {
                    LinearLayout itemRoot = (LinearLayout) view;
                    tvDescricao.setText(item.getDescricao());
                    String referencia = item.getReferencia();
                    // A null referencia is shown as an empty string.
                    tvReferencia.setText(referencia == null ? "" : referencia);
                    // The value text comes from PontoFormatter.formatCurrency for both earnings
                    // and deductions; only the color differs.
                    tvValor.setText(PontoFormatter.formatCurrency(item.getValor()));
                    // Only deductions are recolored; earnings keep the color from the row layout.
                    if (!isProvento) {
                        // The theme argument is null, so the color is read without applying any
                        // theme attributes.
                        tvValor.setTextColor(fragment.getResources().getColor(R.color.red, null));
                    }
                    // This method only appends and never clears the container, so calling it twice
                    // for the same item shows that item twice.
                    container.addView(itemRoot);
                    return;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The first call creates the view model or fetches it from the store, and later calls return
     * that same instance.
     */
    public final DordaraViewModel getViewModel() {
        return (DordaraViewModel) viewModel.getValue();
    }

    // ── Constantes ─────────────────────────────────────────────
    public static final int DEFAULT_MES_INDEX = 0;
}
