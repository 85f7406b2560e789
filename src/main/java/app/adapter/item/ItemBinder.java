package app.adapter.item;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.adapter.flex.ItemAdapter;

/**
 * The row callbacks of FlexItem whose shapes differ between the item families: declared in Java
 * so that Kotlin items may override them with payloads typed List<Any>, MutableList<Any> or
 * List<*>, and read the flags as properties (item.isExpandable).
 */
public interface ItemBinder {

    void bindViewHolderWithPayloads(ItemAdapter<?> adapter, RecyclerView.ViewHolder holder, int position, List<Object> payloads);

    boolean isHidden();

    boolean isExpandable();
}
