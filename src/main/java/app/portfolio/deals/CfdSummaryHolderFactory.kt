/*
 * Builds RecyclerView holders for the CFD summary row, inflating its data-bound layout and handing
 * the holder the formatter shared by the CfdComponentFactory.
 */
package app.portfolio.deals

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import bindings.CfdSummaryBinding
import com.quavenor.dialog.deals.CfdComponentFactory

/**
 * CFD summary view holder factory
 */
class CfdSummaryHolderFactory(
    private val inflater: LayoutInflater,
    private val factory: CfdComponentFactory
) : ViewHolderFactory<RecyclerView.ViewHolder> {

    override fun createViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        // The view is inflated detached, with parent given only for layout params, since
        // RecyclerView attaches holder views on its own.
        val binding: CfdSummaryBinding = DataBindingUtil.inflate(
            inflater,
            2131624177,
            parent,
            false
        )
        return CfdComponentFactory.CfdSummaryViewHolder(binding, factory.valueFormatter)
    }

}
