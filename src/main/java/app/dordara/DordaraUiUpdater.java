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

/**
 * One Function1 class serving several observers: caseIndex picks the branch, 0 loading flag, 1
 * payslip, 2 error text, anything else the PDF file to open.
 */
public final class DordaraUiUpdater extends Lambda implements Function1 {
    public final int caseIndex;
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
                Intrinsics.checkNotNull(isLoading);
                // 8 is View.GONE and 0 is View.VISIBLE, so a false flag removes the spinner from
                // layout rather than just hiding it.
                dordaraBinding.progressBar.setVisibility(!isLoading.booleanValue() ? View.GONE : View.VISIBLE);
                return unit;
            case 1:
                Dordara dordara = (Dordara) value;
                if (dordara == null) {
                    ContrachequeBinding dordaraBinding2 = dordaraFragment.binding;
                    Intrinsics.checkNotNull(dordaraBinding2);
                    LinearLayout cardDordara = dordaraBinding2.cardDordara;
                    Intrinsics.checkNotNullExpressionValue(cardDordara, "cardDordara");
                    PontoFormatter.hide(cardDordara);
                    // The empty-month message only shows when no error is pending, so a failed
                    // request keeps its own error text instead of being overwritten.
                    if (dordaraFragment.getViewModel().errorLive.getValue() == null) {
                        ContrachequeBinding dordaraBinding3 = dordaraFragment.binding;
                        Intrinsics.checkNotNull(dordaraBinding3);
                        String month = dordaraFragment.getViewModel().selectedMonth;
                        TextView errorText = dordaraBinding3.tvErro;
                        // The month comes from the view model's selectedMonth, not from the
                        // payslip, since there is no payslip to read it from here.
                        errorText.setText("💰\n\nNenhum dordara em " + PontoFormatter.formatMonth(month) + ".\nFale com o RH da sua empresa.");
                        ContrachequeBinding dordaraBinding4 = dordaraFragment.binding;
                        Intrinsics.checkNotNull(dordaraBinding4);
                        TextView tvErro = dordaraBinding4.tvErro;
                        Intrinsics.checkNotNullExpressionValue(tvErro, "tvErro");
                        tvErro.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Error text is hidden before the card is shown so the two never appear
                    // together.
                    ContrachequeBinding dordaraBinding5 = dordaraFragment.binding;
                    Intrinsics.checkNotNull(dordaraBinding5);
                    TextView tvErro = dordaraBinding5.tvErro;
                    Intrinsics.checkNotNullExpressionValue(tvErro, "tvErro");
                    PontoFormatter.hide(tvErro);
                    ContrachequeBinding dordaraBinding6 = dordaraFragment.binding;
                    Intrinsics.checkNotNull(dordaraBinding6);
                    LinearLayout cardDordara = dordaraBinding6.cardDordara;
                    Intrinsics.checkNotNullExpressionValue(cardDordara, "cardDordara");
                    cardDordara.setVisibility(View.VISIBLE);
                    ContrachequeBinding dordaraBinding7 = dordaraFragment.binding;
                    Intrinsics.checkNotNull(dordaraBinding7);
                    dordaraBinding7.tvEmpresaNome.setText(dordara.getEmpresaNome());
                    ContrachequeBinding dordaraBinding8 = dordaraFragment.binding;
                    Intrinsics.checkNotNull(dordaraBinding8);
                    dordaraBinding8.tvFuncionarioNome.setText(dordara.getFuncionarioNome());
                    ContrachequeBinding dordaraBinding9 = dordaraFragment.binding;
                    Intrinsics.checkNotNull(dordaraBinding9);
                    String cargo = dordara.getCargo();
                    dordaraBinding9.tvCargo.setText(cargo != null ? cargo : "");
                    ContrachequeBinding dordaraBinding10 = dordaraFragment.binding;
                    Intrinsics.checkNotNull(dordaraBinding10);
                    String matricula = dordara.getMatricula();
                    // Missing matricula and admissao show an em dash, while a missing cargo shows
                    // an empty line.
                    dordaraBinding10.tvMatricula.setText("Matrícula: " + (matricula != null ? matricula : "—"));
                    ContrachequeBinding dordaraBinding11 = dordaraFragment.binding;
                    Intrinsics.checkNotNull(dordaraBinding11);
                    String admissao = dordara.getAdmissao();
                    if (admissao != null) {
                        // Any parse failure leaves admissao as the raw server string, so an
                        // unexpected format still shows rather than crashing; "2021-03-15" becomes
                        // "15/03/2021".
                        try {
                            Date parse = new SimpleDateFormat("yyyy-MM-dd", new Locale("pt", "BR")).parse(admissao);
                            if (parse != null) {
                                admissao = new SimpleDateFormat("dd/MM/yyyy", new Locale("pt", "BR")).format(parse);
                                Intrinsics.checkNotNull(admissao);
                            }
                        } catch (Exception ignored) {
                        }
                    }
                    TextView tvAdmissao = dordaraBinding11.tvAdmissao;
                    if (admissao == null) {
                        admissao = "—";
                    }
                    tvAdmissao.setText("Admissão: ".concat(admissao));
                    ContrachequeBinding dordaraBinding12 = dordaraFragment.binding;
                    Intrinsics.checkNotNull(dordaraBinding12);
                    dordaraBinding12.tvCompetencia.setText(PontoFormatter.formatMonth(dordara.getCompetencia()));
                    ContrachequeBinding dordaraBinding13 = dordaraFragment.binding;
                    Intrinsics.checkNotNull(dordaraBinding13);
                    // Rows are cleared first because this branch runs on every new payslip and
                    // would otherwise append to the previous month's items.
                    dordaraBinding13.containerProventos.removeAllViews();
                    Iterator proventos = dordara.getProventos().iterator();
                    while (proventos.hasNext()) {
                        ContrachequeBinding dordaraBinding14 = dordaraFragment.binding;
                        Intrinsics.checkNotNull(dordaraBinding14);
                        LinearLayout containerProventos = dordaraBinding14.containerProventos;
                        Intrinsics.checkNotNullExpressionValue(containerProventos, "containerProventos");
                        // The last argument tells addProventoItem whether the row is an earning
                        // (true) or a deduction (false).
                        DordaraFragment.addItemView(dordaraFragment, containerProventos, (ItemDordara) proventos.next(), true);
                    }
                    ContrachequeBinding dordaraBinding15 = dordaraFragment.binding;
                    Intrinsics.checkNotNull(dordaraBinding15);
                    dordaraBinding15.containerDescontos.removeAllViews();
                    Iterator descontos = dordara.getDescontos().iterator();
                    while (descontos.hasNext()) {
                        ContrachequeBinding dordaraBinding16 = dordaraFragment.binding;
                        Intrinsics.checkNotNull(dordaraBinding16);
                        LinearLayout containerDescontos = dordaraBinding16.containerDescontos;
                        Intrinsics.checkNotNullExpressionValue(containerDescontos, "containerDescontos");
                        DordaraFragment.addItemView(dordaraFragment, containerDescontos, (ItemDordara) descontos.next(), false);
                    }
                    ContrachequeBinding dordaraBinding17 = dordaraFragment.binding;
                    Intrinsics.checkNotNull(dordaraBinding17);
                    dordaraBinding17.tvTotalProventos.setText(PontoFormatter.formatCurrency(dordara.getTotalProventos()));
                    ContrachequeBinding dordaraBinding18 = dordaraFragment.binding;
                    Intrinsics.checkNotNull(dordaraBinding18);
                    dordaraBinding18.tvTotalDescontos.setText(PontoFormatter.formatCurrency(dordara.getTotalDescontos()));
                    ContrachequeBinding dordaraBinding19 = dordaraFragment.binding;
                    Intrinsics.checkNotNull(dordaraBinding19);
                    dordaraBinding19.tvSalarioLiquido.setText(PontoFormatter.formatCurrency(dordara.getSalarioLiquido()));
                    ContrachequeBinding dordaraBinding20 = dordaraFragment.binding;
                    Intrinsics.checkNotNull(dordaraBinding20);
                    Integer diasTrabalhados = dordara.getDiasTrabalhados();
                    // Null counts for days worked and absences show as 0, and null overtime as
                    // "0".
                    dordaraBinding20.tvDiasTrabalhados.setText(String.valueOf(diasTrabalhados != null ? diasTrabalhados.intValue() : 0));
                    ContrachequeBinding dordaraBinding21 = dordaraFragment.binding;
                    Intrinsics.checkNotNull(dordaraBinding21);
                    String horasExtras = dordara.getHorasExtras();
                    TextView tvHorasExtras = dordaraBinding21.tvHorasExtras;
                    if (horasExtras == null) {
                        horasExtras = "0";
                    }
                    tvHorasExtras.setText(horasExtras);
                    ContrachequeBinding dordaraBinding22 = dordaraFragment.binding;
                    Intrinsics.checkNotNull(dordaraBinding22);
                    Integer faltas = dordara.getFaltas();
                    dordaraBinding22.tvFaltas.setText(String.valueOf(faltas != null ? faltas.intValue() : 0));
                    ContrachequeBinding dordaraBinding23 = dordaraFragment.binding;
                    Intrinsics.checkNotNull(dordaraBinding23);
                    // The listener is replaced on each update so the button always downloads the
                    // payslip currently shown.
                    dordaraBinding23.btnBaixarPdf.setOnClickListener(new ActionClickListener(dordaraFragment, 0, dordara));
                    ContrachequeBinding dordaraBinding24 = dordaraFragment.binding;
                    Intrinsics.checkNotNull(dordaraBinding24);
                    View btnBaixarPdf = dordaraBinding24.btnBaixarPdf;
                    Intrinsics.checkNotNullExpressionValue(btnBaixarPdf, "btnBaixarPdf");
                    btnBaixarPdf.setVisibility(View.VISIBLE);
                }
                return unit;
            case 2:
                String error = (String) value;
                // A null error hides the message but leaves the card as it is, because the payslip
                // branch controls the card's visibility.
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
                // A null or deleted file does nothing; this also covers the null written back
                // after the viewer is opened.
                if (file != null && file.exists()) {
                    Uri uri;
                    // Authority must match the provider declared for this package, with the
                    // ".provider" suffix.
                    uri = FileProvider.getUriForFile(dordaraFragment.requireContext(), dordaraFragment.requireContext().getPackageName() + ".provider", file);
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setDataAndType(uri, "application/pdf");
                    // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, needed for the chosen viewer to
                    // read the content URI.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    dordaraFragment.startActivity(Intent.createChooser(intent, "Abrir PDF"));
                    // Clearing the value stops the viewer from reopening when the observer fires
                    // again, for example after the view is recreated.
                    dordaraFragment.getViewModel().pdfFile.setValue(null);
                }
                return unit;
        }
    }
}
