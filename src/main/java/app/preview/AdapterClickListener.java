package app.preview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.flex.ItemAdapter;
import app.listener2.ItemClickListener;
import dp.i_2;

public final class AdapterClickListener implements View.OnClickListener {

    public final ItemAdapter adapter;

    public final RecyclerView.b0_2 holder;

    public AdapterClickListener(ItemAdapter itemAdapter, RecyclerView.b0_2 holder) {
        this.adapter = itemAdapter;
        this.holder = holder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ItemAdapter itemAdapter = this.adapter;
        RecyclerView.b0_2 viewHolder = this.holder;
        i_2.f(itemAdapter, "$adapter");
        i_2.f(viewHolder, "$holder");
        ItemClickListener itemClickListener = itemAdapter.onItemClickListener;
        // With no listener set, clicks are silently ignored.
        if (itemClickListener == null) {
            return;
        }
        i_2.e(view, "it");
        // The position is read at click time, so it reflects moves since binding. It can be
        // RecyclerView.NO_POSITION (-1) while the item is being removed.
        itemClickListener.onItemClick(itemAdapter, view, viewHolder.getAdapterPosition());
    }
}
