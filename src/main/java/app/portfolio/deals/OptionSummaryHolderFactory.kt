/*
 * Creates the holder for the option summary row, inflating its generated binding without attaching
 * it to parent and passing along the OptionComponentFactory's value formatter.
 */
package app.portfolio.deals

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import bindings.OptionSummaryBinding
import com.quavenor.dialog.deals.OptionComponentFactory

/**
 * Option summary view holder factory
 */
class OptionSummaryHolderFactory(
    private val inflater: LayoutInflater,
    private val factory: OptionComponentFactory
) : ViewHolderFactory<RecyclerView.ViewHolder> {

    override fun createViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        val binding = OptionSummaryBinding.inflate(inflater, parent, false)
        return OptionComponentFactory.OptionSummaryViewHolder(binding, factory.valueFormatter)
    }

}
