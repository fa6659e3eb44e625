/*
 * Lists today's punches on Home: rows inflate item_registro_home, and each bind fills the type
 * label and the timestamp formatted by PontoFormatter. As a ListAdapter it diffs each submitted
 * list against the current one using the callback passed in, such as DIFF_CALLBACK.
 */
package app.home.handlers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import br.com.lorlavan.app.R;
import br.com.lorlavan.app.data.network.models.RegistroPonto;

import helpers.PontoFormatter;

/** Today's punches on Home: each row shows the punch's type label and its time. */
public final class RegistrosAdapter extends ListAdapter<RegistroPonto, RegistrosAdapter.Holder> {
  public static final DiffUtil.ItemCallback<RegistroPonto> DIFF_CALLBACK = new DiffUtil.ItemCallback<RegistroPonto>() {
    @Override
    public boolean areItemsTheSame(RegistroPonto oldItem, RegistroPonto newItem) {
      // Rows match by id, so an edited punch keeps its row instead of being removed and re-added.
      return oldItem.getId().equals(newItem.getId());
    }

    @Override
    public boolean areContentsTheSame(RegistroPonto oldItem, RegistroPonto newItem) {
      // Uses RegistroPonto.equals; a matched row is rebound only when this says its contents
      // changed.
      return oldItem.equals(newItem);
    }
  };

  public RegistrosAdapter(DiffUtil.ItemCallback<RegistroPonto> diffCallback) {
    super(diffCallback);
  }

  @Override
  public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
    // attachToRoot is false because RecyclerView attaches the row itself.
    return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_registro_home, parent, false));
  }

  @Override
  public void onBindViewHolder(Holder holder, int position) {
    RegistroPonto registro = getItem(position);
    holder.tvTipo.setText(registro.getTipoLabel());
    holder.tvHora.setText(PontoFormatter.formatHora(registro.getTimestamp()));
  }

  /** One punch row. */
  public static final class Holder extends RecyclerView.ViewHolder {
    public final TextView tvTipo;
    public final TextView tvHora;

    public Holder(View itemView) {
      super(itemView);
      // Views are looked up once per holder, not on every bind.
      tvTipo = itemView.findViewById(R.id.tvTipoRegistro);
      tvHora = itemView.findViewById(R.id.tvHoraRegistro);
    }
  }
}
