/*
 * Holder for section titles. The bound property is delegated to PropertyDelegates.bindable, which
 * is built around TitleBinder; that binder writes the item's title into the text view.
 */
package signals

import androidx.recyclerview.widget.RecyclerView
import delegates.PropertyDelegates

internal class SignalTitleViewHolder(binding: SignalTitleBinding) : RecyclerView.ViewHolder(binding.root) {
    var bound: SignalTitleItem by PropertyDelegates.bindable(TitleBinder(binding))

    private class TitleBinder(private val binding: SignalTitleBinding) :
        (SignalTitleItem) -> Unit {
        override fun invoke(item: SignalTitleItem) {
            binding.titleText.setText(item.title)
        }
    }
}
