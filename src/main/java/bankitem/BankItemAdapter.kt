/*
 * Shows BankItem rows in a RecyclerView; every holder gets the adapter's one dispatcher, so a row
 * click hands its item to that dispatcher.
 */
package bankitem

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quavenor.R
import com.quavenor.core.ui.widget.recyclerview.adapter.IQAdapter
import com.quavenor.fragment.dialog.popup.whatsnew.depositpage.BankItem
import databinding.BankItemBinding
import app.binding.MultiDispatcher
import inflate.inflateBinding

class BankItemAdapter(
    val callback: MultiDispatcher
) : IQAdapter() {

    /**
     * Both casts throw ClassCastException if a holder or item of another type reaches here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BankItemViewHolder).bound = getItem(position) as BankItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: BankItemBinding = inflateBinding(parent, R.layout.more_item_bank_item)
        return BankItemViewHolder(callback, binding)
    }
}
