/*
 * Keeps the binding of one refund list row and uses the binding's root view as the holder's item
 * view.
 */
package app.ui.reembolso;

import androidx.recyclerview.widget.RecyclerView;

import listbinding.ItemReembolsoBinding;

public final class ReembolsoWrapper extends RecyclerView.ViewHolder{

    public final ItemReembolsoBinding source;

    public ReembolsoWrapper(ItemReembolsoBinding source){
        super(source.getRoot());
        this.source = source;
    }

}
