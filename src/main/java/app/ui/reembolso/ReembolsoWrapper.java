package app.ui.reembolso;

import recycler.RecyclerViewHolder;

import listbinding.ItemReembolsoBinding;

/**
 * Keeps the item binding so binding code can reach its views; its root becomes the item view.
 */
public final class ReembolsoWrapper extends RecyclerViewHolder{

    public final ItemReembolsoBinding source;

    public ReembolsoWrapper(ItemReembolsoBinding source){
        super(source.getRoot());
        this.source = source;
    }

}
