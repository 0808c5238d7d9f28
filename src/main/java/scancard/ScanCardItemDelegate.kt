package scancard

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import bindings.SelectorMenuItemBinding
import com.quavenor.core.ui.widget.recyclerview.adapter.ItemDelegate
import com.quavenor.deposit.dark.menu.scan.ScanCardMenuDarkFragment

/**
 * The rows of the scan-card menu [fragment]: each shows its way of scanning by its icon, dimmed
 * when the phone can't do it. A tap on an enabled row keeps its choice as the fragment's pending
 * item and closes the menu, which hands the choice on.
 */
class ScanCardItemDelegate(private val fragment: ScanCardMenuDarkFragment) : ItemDelegate<ScanCardMenuItem> {

    class Holder(val binding: SelectorMenuItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        Holder(SelectorMenuItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ScanCardMenuItem) {
        val binding = (holder as Holder).binding
        binding.title.setCompoundDrawablesWithIntrinsicBounds(item.icon, 0, 0, 0)
        binding.title.contentDescription = item.item.name
        binding.root.isEnabled = item.isEnabled
        binding.root.alpha = if (item.isEnabled) 1f else DISABLED_ALPHA
        binding.root.setOnClickListener {
            if (item.isEnabled) {
                fragment.pendingScanItem = item.item
                fragment.navigationBack()
            }
        }
    }

    private companion object {
        const val DISABLED_ALPHA = 0.5f
    }
}
