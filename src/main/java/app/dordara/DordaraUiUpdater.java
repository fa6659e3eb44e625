/*
 * Applies values of four kinds to the DordaraFragment's binding, one kind per case index. Index 0
 * shows or removes the progress bar from a loading flag. Index 1 fills the card from a Dordara or
 * hides it. Index 2 shows or hides an error text. Any other index opens a saved PDF file in a
 * viewer. Each branch requires fragment.binding to be non-null, and Intrinsics.checkNotNull throws
 * otherwise. The Dordara and error branches share the tvErro view, and the Dordara branch reads
 * errorLive to decide whether it may write there.
 */
package app.dordara;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import br.com.lorlavan.app.data.network.models.Dordara;
import br.com.lorlavan.app.data.network.models.ItemDordara;
import br.com.lorlavan.app.ui.dordara.DordaraFragment;

import binding.ContrachequeBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import helpers.PontoFormatter;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

public final class DordaraUiUpdater extends Lambda implements Function1 {
    /**
     * Picks the branch in invoke: 0 expects a Boolean, 1 a Dordara, 2 a String, and anything else
     * a File.
     */
    public final int caseIndex;
    /**
     * Source of both the binding and the view model that every branch reads.
     */
    public final DordaraFragment fragment;

    public DordaraUiUpdater(DordaraFragment dordaraFragment, int index) {
        super(1);
        this.caseIndex = index;
        this.fragment = dordaraFragment;
    }

    @Override
    public final Object invoke(Object value) {
        Unit unit = Unit.INSTANCE;
        int index = this.caseIndex;
        DordaraFragment dordaraFragment = this.fragment;
        switch (index) {
            case 0:
                Boolean isLoading = (Boolean) value;
                ContrachequeBinding dordaraBinding = dordaraFragment.binding;
                Intrinsics.checkNotNull(dordaraBinding);
                // A null flag throws here instead of being treated as false.
                Intrinsics.checkNotNull(isLoading);
                // A false flag makes the spinner GONE, so it leaves the layout rather than just
                // hiding.
                dordaraBinding.progressBar.setVisibility(!isLoading.booleanValue() ? View.GONE : View.VISIBLE);
                return unit;
            case 1:
                Dordara dordara = (Dordara) value;
                // A null Dordara means there is nothing to show. The card is hidden, and the
                // empty-month message is written only when no error is pending.
                if (dordara == null) {
                    ContrachequeBinding dordaraBinding2 = dordaraFragment.binding;
                    Intrinsics.checkNotNull(dordaraBinding2);
                    LinearLayout cardDordara = dordaraBinding2.cardDordara;
                    Intrinsics.checkNotNullExpressionValue(cardDordara, "cardDordara");
                    PontoFormatter.hide(cardDordara);
                    // Skipped while an error message is set, so the text put there by the error
                    // branch is not replaced by the generic one.
                    if (dordaraFragment.getViewModel().errorLive.getValue() == null) {
                        ContrachequeBinding dordaraBinding3 = dordaraFragment.binding;
                        Intrinsics.checkNotNull(dordaraBinding3);
                        // The month comes from the view model's selectedMonth because there is no
                        // Dordara to read it from.
                        String month = dordaraFragment.getViewModel().selectedMonth;
                        TextView errorText = dordaraBinding3.tvErro;
                        errorText.setText("💰\n\nNenhum dordara em " + PontoFormatter.formatMonth(month) + ".\nFale com o RH da sua empresa.");
                        ContrachequeBinding dordaraBinding4 = dordaraFragment.binding;
                        Intrinsics.checkNotNull(dordaraBinding4);
                        TextView tvErro = dordaraBinding4.tvErro;
                        Intrinsics.checkNotNullExpressionValue(tvErro, "tvErro");
                        tvErro.setVisibility(View.VISIBLE);
                    }
                } else {
                    // A present Dordara hides any leftover error text and shows the card before
                    // its fields are filled.
                    ContrachequeBinding binding = dordaraFragment.binding;
                    Intrinsics.checkNotNull(binding);
                    TextView tvErro = binding.tvErro;
                    Intrinsics.checkNotNullExpressionValue(tvErro, "tvErro");
                    PontoFormatter.hide(tvErro);
                    LinearLayout cardDordara = binding.cardDordara;
                    Intrinsics.checkNotNullExpressionValue(cardDordara, "cardDordara");
                    cardDordara.setVisibility(View.VISIBLE);
                    binding.tvEmpresaNome.setText(dordara.getEmpresaNome());
                    binding.tvFuncionarioNome.setText(dordara.getFuncionarioNome());
                    String cargo = dordara.getCargo();
                    // Missing optional fields get a placeholder. Cargo becomes empty, matricula
                    // and admissao become a dash, and days worked, overtime and absences become 0.
                    binding.tvCargo.setText(cargo != null ? cargo : "");
                    String matricula = dordara.getMatricula();
                    binding.tvMatricula.setText("Matrícula: " + (matricula != null ? matricula : "—"));
                    String admissao = dordara.getAdmissao();
                    // Converts an ISO date to day-first form, so 2021-03-15 becomes 15/03/2021. A
                    // parse failure is swallowed and the raw string is shown unchanged.
                    if (admissao != null) {
                        try {
                            Date parse = new SimpleDateFormat("yyyy-MM-dd", new Locale("pt", "BR")).parse(admissao);
                            if (parse != null) {
                                admissao = new SimpleDateFormat("dd/MM/yyyy", new Locale("pt", "BR")).format(parse);
                                Intrinsics.checkNotNull(admissao);
                            }
                        } catch (Exception ignored) {
                        }
                    }
                    TextView tvAdmissao = binding.tvAdmissao;
                    // Only a Dordara with no admission date reaches here with null.
                    if (admissao == null) {
                        admissao = "—";
                    }
                    tvAdmissao.setText("Admissão: ".concat(admissao));
                    binding.tvCompetencia.setText(PontoFormatter.formatMonth(dordara.getCompetencia()));
                    // Cleared before refilling so that an update for another month does not append
                    // to the rows of the previous one.
                    binding.containerProventos.removeAllViews();
                    Iterator proventos = dordara.getProventos().iterator();
                    while (proventos.hasNext()) {
                        LinearLayout containerProventos = binding.containerProventos;
                        Intrinsics.checkNotNullExpressionValue(containerProventos, "containerProventos");
                        // Passes true for this container and false for containerDescontos; that
                        // flag is the only difference between the two loops.
                        DordaraFragment.addItemView(dordaraFragment, containerProventos, (ItemDordara) proventos.next(), true);
                    }
                    binding.containerDescontos.removeAllViews();
                    Iterator descontos = dordara.getDescontos().iterator();
                    while (descontos.hasNext()) {
                        LinearLayout containerDescontos = binding.containerDescontos;
                        Intrinsics.checkNotNullExpressionValue(containerDescontos, "containerDescontos");
                        DordaraFragment.addItemView(dordaraFragment, containerDescontos, (ItemDordara) descontos.next(), false);
                    }
                    binding.tvTotalProventos.setText(PontoFormatter.formatCurrency(dordara.getTotalProventos()));
                    binding.tvTotalDescontos.setText(PontoFormatter.formatCurrency(dordara.getTotalDescontos()));
                    binding.tvSalarioLiquido.setText(PontoFormatter.formatCurrency(dordara.getSalarioLiquido()));
                    Integer diasTrabalhados = dordara.getDiasTrabalhados();
                    // A null count is shown as 0 rather than the text null.
                    binding.tvDiasTrabalhados.setText(String.valueOf(diasTrabalhados != null ? diasTrabalhados.intValue() : 0));
                    String horasExtras = dordara.getHorasExtras();
                    TextView tvHorasExtras = binding.tvHorasExtras;
                    if (horasExtras == null) {
                        horasExtras = "0";
                    }
                    tvHorasExtras.setText(horasExtras);
                    Integer faltas = dordara.getFaltas();
                    binding.tvFaltas.setText(String.valueOf(faltas != null ? faltas.intValue() : 0));
                    // The listener is rebound on every update so that it holds the Dordara now on
                    // screen, not an earlier one.
                    binding.btnBaixarPdf.setOnClickListener(new ActionClickListener(dordaraFragment, 0, dordara));
                    View btnBaixarPdf = binding.btnBaixarPdf;
                    Intrinsics.checkNotNullExpressionValue(btnBaixarPdf, "btnBaixarPdf");
                    btnBaixarPdf.setVisibility(View.VISIBLE);
                }
                return unit;
            case 2:
                // A non-null error replaces the card with the message. A null error only hides the
                // error text and leaves the card's visibility as it was.
                String error = (String) value;
                if (error != null) {
                    ContrachequeBinding dordaraBinding25 = dordaraFragment.binding;
                    Intrinsics.checkNotNull(dordaraBinding25);
                    dordaraBinding25.tvErro.setText(error);
                    ContrachequeBinding dordaraBinding26 = dordaraFragment.binding;
                    Intrinsics.checkNotNull(dordaraBinding26);
                    TextView tvErro = dordaraBinding26.tvErro;
                    Intrinsics.checkNotNullExpressionValue(tvErro, "tvErro");
                    tvErro.setVisibility(View.VISIBLE);
                    ContrachequeBinding dordaraBinding27 = dordaraFragment.binding;
                    Intrinsics.checkNotNull(dordaraBinding27);
                    LinearLayout cardDordara = dordaraBinding27.cardDordara;
                    Intrinsics.checkNotNullExpressionValue(cardDordara, "cardDordara");
                    PontoFormatter.hide(cardDordara);
                } else {
                    ContrachequeBinding dordaraBinding28 = dordaraFragment.binding;
                    Intrinsics.checkNotNull(dordaraBinding28);
                    TextView tvErro = dordaraBinding28.tvErro;
                    Intrinsics.checkNotNullExpressionValue(tvErro, "tvErro");
                    PontoFormatter.hide(tvErro);
                }
                return unit;
            default:
                File file = (File) value;
                // A null file, or one that no longer exists on disk, is ignored.
                if (file != null && file.exists()) {
                    Uri uri;
                    // The authority is the package name plus .provider. It must match a
                    // FileProvider declared for the app, or getUriForFile throws
                    // IllegalArgumentException.
                    uri = FileProvider.getUriForFile(dordaraFragment.requireContext(), dordaraFragment.requireContext().getPackageName() + ".provider", file);
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setDataAndType(uri, "application/pdf");
                    // The read grant lets the chosen viewer read the content URI.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    dordaraFragment.startActivity(Intent.createChooser(intent, "Abrir PDF"));
                    // Clears pdfFile after launching, so the same file is not opened again if the
                    // value is delivered a second time to a new observer.
                    dordaraFragment.getViewModel().pdfFile.setValue(null);
                }
                return unit;
        }
    }
}
