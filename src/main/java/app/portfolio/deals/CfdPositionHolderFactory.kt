/*
 * Builds RecyclerView holders for CFD position rows by inflating a data-bound layout and pairing
 * the binding with the value formatter of the shared CfdComponentFactory.
 */
package app.portfolio.deals

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import bindings.CfdPositionBinding
import com.quavenor.dialog.deals.CfdComponentFactory

/**
 * CFD position view holder factory
 */
class CfdPositionHolderFactory(
    private val inflater: LayoutInflater,
    private val factory: CfdComponentFactory
) : ViewHolderFactory<RecyclerView.ViewHolder> {

    override fun createViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        // attachToParent is false because RecyclerView adds the row itself; parent is still passed
        // so the row's layout params are resolved against it.
        val binding: CfdPositionBinding = DataBindingUtil.inflate(
            inflater,
            2131624178,
            parent,
            false
        )
        return CfdComponentFactory.CfdPositionViewHolder(binding, factory.valueFormatter)
    }

}
