package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A RecyclerView row holder over an item view. */
public abstract class RecyclerViewHolder extends RecyclerView.ViewHolder {
    public RecyclerViewHolder(View itemView) {
        super(itemView);
    }
}
