/*
 * Creates holders for option deal rows, inflating the generated binding detached from parent and
 * giving the holder the OptionComponentFactory's share-deal state, value formatter and asset.
 */
package app.portfolio.deals

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import bindings.OptionDealBinding
import com.quavenor.dialog.deals.OptionComponentFactory

/**
 * Option deal view holder factory
 */
class OptionCfdHolderFactory(
    private val inflater: LayoutInflater,
    private val factory: OptionComponentFactory
) : ViewHolderFactory<RecyclerView.ViewHolder> {

    override fun createViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        val binding =
            OptionDealBinding.inflate(inflater, parent, false)
        return OptionComponentFactory.OptionDealViewHolder(binding, factory.shareDeal, factory.valueFormatter, factory.asset)
    }

}
