/*
 * A category row that nests a second list: its PatternItems live in an inner ItemAdapter whose
 * clicks go through PatternCategoryClickListener to the outer adapter's listener, which depends on
 * the outer adapter that bindViewHolder stores.
 */
package app.adapter.click

import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import app.adapter.flex.ItemAdapter
import com.allelix.foto.collagemaker.R

class PatternCategoryItem(title: String, val patterns: List<PatternItem>) :
    BaseItem(R.layout.item_background_category_pattern) {
    /**
     * Built on first use from a copy of patterns, so later changes to that list are not seen;
     * calling refresh or selectPattern before any bind also creates it.
     */
    private val patternAdapter: ItemAdapter<PatternItem> by lazy {
        ItemAdapter(patterns.toMutableList(), 2).also {
            it.selectionMode = 1
            it.itemClickListener = PatternCategoryClickListener(this)
        }
    }
    var adapter: ItemAdapter<*>? = null
    override fun bindViewHolder(adapter: ItemAdapter<*>, holder: RecyclerView.ViewHolder, position: Int) {
        super.bindViewHolder(adapter, holder, position)
        // Stored after super so the relay can reach the outer listener; until the first bind,
        // inner clicks return false.
        this@PatternCategoryItem.adapter = adapter
    }

    override fun bindViewHolderWithPayloads(
        adapter: ItemAdapter<*>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: List<*>
    ) {
        holder.itemView.apply {
            findViewById<MaterialButton>(R.id.buttonPatternPickFull)!!.setOnClickListener(
                ItemClickListenerC(adapter,holder)
            )
            findViewById<RecyclerView>(R.id.recyclerViewPatternCategory)!!.adapter = patternAdapter
        }
    }

    fun refresh() {
        patternAdapter.clearSelection()
    }

    fun selectPattern(position: Int){
        patternAdapter.select(position)
    }
}
