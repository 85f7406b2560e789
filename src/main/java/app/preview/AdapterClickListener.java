/*
 * Click listener tied to one view holder that forwards clicks to whatever item click listener its
 * adapter holds at click time.
 */
package app.preview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.flex.ItemAdapter;
import app.listener2.ItemClickListener;
import kotlin.jvm.internal.Intrinsics;

public final class AdapterClickListener implements View.OnClickListener {

    public final ItemAdapter adapter;

    public final RecyclerView.ViewHolder holder;

    public AdapterClickListener(ItemAdapter itemAdapter, RecyclerView.ViewHolder holder) {
        this.adapter = itemAdapter;
        this.holder = holder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ItemAdapter itemAdapter = this.adapter;
        RecyclerView.ViewHolder viewHolder = this.holder;
        Intrinsics.checkNotNullParameter(itemAdapter, "$adapter");
        Intrinsics.checkNotNullParameter(viewHolder, "$holder");
        ItemClickListener itemClickListener = itemAdapter.getItemClickListener();
        // With no listener set, the click is ignored.
        if (itemClickListener == null) {
            return;
        }
        Intrinsics.checkNotNullExpressionValue(view, "it");
        // The position is read at click time, so it follows moves since binding, and it can be
        // RecyclerView.NO_POSITION (-1) while the holder has no current adapter position.
        itemClickListener.onItemClick(itemAdapter, view, viewHolder.getAdapterPosition());
    }
}
