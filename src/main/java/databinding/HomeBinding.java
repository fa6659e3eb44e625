/*
 * Holds the home screen's 25 views in final fields set once by the constructor, which stores each
 * reference as given; getRoot returns the scroll view at the top.
 */
package databinding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

/** The views of fragment_home that Home reads, one field per view. */
public final class HomeBinding {
    /**
     * A NestedScrollView, so the whole screen scrolls as one.
     */
    public final NestedScrollView rootView;
    public final Button btnAtivarGps;
    public final Button btnCadastrarRosto;
    public final Button btnCapturarAgora;
    /**
     * btnEntrada, btnRetornoAlmoco, btnSaida and btnSaidaAlmoco are LinearLayouts, not Buttons, so
     * listeners go on the layouts and a cast to Button would fail.
     */
    public final LinearLayout btnEntrada;
    public final Button btnRegistrarManual;
    public final LinearLayout btnRetornoAlmoco;
    public final LinearLayout btnSaida;
    public final LinearLayout btnSaidaAlmoco;
    /**
     * A CameraX PreviewView. With progressFacial and tvFacialMsg, it makes up the camera-related
     * views in this binding.
     */
    public final PreviewView cameraPreview;
    public final LinearLayout cardBannerCadastro;
    public final LinearLayout cardBannerGps;
    public final LinearLayout cardReembolso;
    public final ImageView ivGeoDot;
    /**
     * layoutCamera and layoutFallback are separate containers, so each can be shown or hidden as a
     * whole.
     */
    public final LinearLayout layoutCamera;
    public final LinearLayout layoutFallback;
    public final ProgressBar progressFacial;
    /**
     * tvEmptyRegistros sits apart from this list, so the empty text and the list are separate
     * views to switch.
     */
    public final RecyclerView rvRegistros;
    public final TextView tvBannerCadastroTitulo;
    public final TextView tvClock;
    public final TextView tvData;
    public final TextView tvEmptyRegistros;
    public final TextView tvFacialMsg;
    public final TextView tvGeoLabel;
    public final TextView tvNomeUsuario;

    /**
     * Takes 25 views in field order. Several share a type, so two swapped arguments of the same
     * widget class compile and bind the wrong views.
     */
    public HomeBinding(NestedScrollView rootView, Button btnAtivarGps, Button btnCadastrarRosto,
            Button btnCapturarAgora, LinearLayout btnEntrada, Button btnRegistrarManual,
            LinearLayout btnRetornoAlmoco, LinearLayout btnSaida, LinearLayout btnSaidaAlmoco,
            PreviewView cameraPreview, LinearLayout cardBannerCadastro, LinearLayout cardBannerGps,
            LinearLayout cardReembolso, ImageView ivGeoDot, LinearLayout layoutCamera,
            LinearLayout layoutFallback, ProgressBar progressFacial, RecyclerView rvRegistros,
            TextView tvBannerCadastroTitulo, TextView tvClock, TextView tvData, TextView tvEmptyRegistros,
            TextView tvFacialMsg, TextView tvGeoLabel, TextView tvNomeUsuario) {
        this.rootView = rootView;
        this.btnAtivarGps = btnAtivarGps;
        this.btnCadastrarRosto = btnCadastrarRosto;
        this.btnCapturarAgora = btnCapturarAgora;
        this.btnEntrada = btnEntrada;
        this.btnRegistrarManual = btnRegistrarManual;
        this.btnRetornoAlmoco = btnRetornoAlmoco;
        this.btnSaida = btnSaida;
        this.btnSaidaAlmoco = btnSaidaAlmoco;
        this.cameraPreview = cameraPreview;
        this.cardBannerCadastro = cardBannerCadastro;
        this.cardBannerGps = cardBannerGps;
        this.cardReembolso = cardReembolso;
        this.ivGeoDot = ivGeoDot;
        this.layoutCamera = layoutCamera;
        this.layoutFallback = layoutFallback;
        this.progressFacial = progressFacial;
        this.rvRegistros = rvRegistros;
        this.tvBannerCadastroTitulo = tvBannerCadastroTitulo;
        this.tvClock = tvClock;
        this.tvData = tvData;
        this.tvEmptyRegistros = tvEmptyRegistros;
        this.tvFacialMsg = tvFacialMsg;
        this.tvGeoLabel = tvGeoLabel;
        this.tvNomeUsuario = tvNomeUsuario;
    }

    /**
     * Returns the NestedScrollView, not a plain View, so callers get the scroll container's type.
     */
    public NestedScrollView getRoot() {
        return rootView;
    }
}
