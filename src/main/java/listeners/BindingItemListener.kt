package listeners

import android.view.View
import databinding.ItemBinding

/** Shows whether there is content on [binding]; [kind] 1 shows the swap list only when there are swaps. */
class BindingItemListener(private val binding: ItemBinding, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(content: Any?) {
        when (kind) {
            1 -> {
                val empty = content == null || (content is Collection<*> && content.isEmpty())
                binding.swapList.visibility = if (empty) View.GONE else View.VISIBLE
            }
            else -> throw IllegalArgumentException("Unknown item listener kind $kind")
        }
    }
}
