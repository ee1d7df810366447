/*
 * Each row shows a title and a nested five-column grid filled by ChartTableAdapter. hidePosition
 * and columnIndex are adapter-wide state set through setIndexes. They only take effect on rows
 * bound afterwards, so set them before the list is bound or refreshed.
 */
package app.ui.feature.common.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalnotec.xcsrfh.sdewt.R
import com.dalnotec.xcsrfh.sdewt.entity.MultiChartTableParentModel1

class MultiChartTableAdapter : CheckableAdapter<MultiChartTableParentModel1,
        BaseViewHolder>(R.layout.item_multi_chart) {

    @JvmField
    var hidePosition = 0

    @JvmField
    var columnIndex = 0

    fun setIndexes(hidePosition: Int, columnIndex: Int) {
        this.hidePosition = hidePosition
        this.columnIndex = columnIndex
    }

    override fun convert(holder: BaseViewHolder, item: MultiChartTableParentModel1) {
        holder.setText(R.id.title, item.title)
        val childRecycler = holder.getView<RecyclerView>(R.id.childRecycler)
        // The second argument is the last child index, e.g. 5 children pass 4.
        val childAdapter = ChartTableAdapter(columnIndex, item.listChild.size - 1, item.isLastRow)
        val layoutManager = GridLayoutManager(context, 5)
        childRecycler.layoutManager = layoutManager
        childRecycler.adapter = childAdapter
        childAdapter.setList(item.listChild)
        // Only rows before hidePosition show the top divider, so with the default 0 no row shows
        // it.
        holder.setVisible(R.id.topSplitView, holder.bindingAdapterPosition < hidePosition)
    }
}
