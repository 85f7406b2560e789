/*
 * Routes a row click to whatever item-click listener the adapter holds at that moment, together
 * with the adapter, the view and the holder's current position. The adapter and holder are
 * captured once, when the listener is built.
 */
package app.adapter.click;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListenerB implements View.OnClickListener {
    public final app.adapter.flex.ItemAdapter adapter;
    public final RecyclerView.ViewHolder holder;

    public ItemClickListenerB(app.adapter.flex.ItemAdapter itemAdapter, RecyclerView.ViewHolder viewHolder) {
        this.adapter = itemAdapter;
        this.holder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        app.adapter.flex.ItemAdapter itemAdapter = adapter;
        final RecyclerView.ViewHolder viewHolder = holder;
        // Both captured references are checked before the listener lookup, so a null adapter or
        // holder fails here even when no listener is set.
        Intrinsics.checkNotNullParameter(itemAdapter, "$adapter");
        Intrinsics.checkNotNullParameter(viewHolder, "$holder");
        final app.listener2.ItemClickListener itemClickListener = itemAdapter.onItemClickListener;
        if (itemClickListener != null) {
            Intrinsics.checkNotNullExpressionValue(view, "it");
            // The position can be -1 (RecyclerView.NO_POSITION) if the holder is unbound or a
            // layout is pending; it is not filtered out.
            final int adapterPosition = viewHolder.getAdapterPosition();
            itemClickListener.onItemClick(itemAdapter, view, adapterPosition);
        }
    }
}
