package selectormenu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentKt
import androidx.recyclerview.widget.RecyclerView
import bindings.SelectorMenuItemBinding
import com.quavenor.core.ui.widget.recyclerview.adapter.ItemDelegate
import com.quavenor.deposit.dark.constructor.selector.SelectorMenuDarkFragment
import navigator.FragmentNavigator

/**
 * The rows of the select menu [fragment]: each shows its choice's title, marked when chosen. A tap
 * posts the choice as the fragment result [RESULT_KEY] (under [ARG_ITEM]) and closes the menu.
 */
class SelectorMenuItemDelegate(val fragment: SelectorMenuDarkFragment) : ItemDelegate<SelectorMenuItem> {

    class Holder(val binding: SelectorMenuItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        Holder(SelectorMenuItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: SelectorMenuItem) {
        val binding = (holder as Holder).binding
        binding.title.text = item.item.title
        binding.root.isSelected = item.isSelected
        binding.root.setOnClickListener {
            val result = Bundle()
            result.putParcelable(ARG_ITEM, item.item)
            FragmentKt.setFragmentResult(fragment, RESULT_KEY, result)
            FragmentNavigator(fragment).close()
        }
    }

    companion object {
        /** The fragment result key of a chosen row. */
        const val RESULT_KEY = "SELECTOR_MENU_RESULT"

        /** The result's key of the chosen [com.quavenor.deposit.constructor.selector.SelectorItem]. */
        const val ARG_ITEM = "SELECTOR_ITEM"
    }
}
