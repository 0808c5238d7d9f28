package tiplist

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.quavenor.fragment.rightpanel.trailing.TrailingMinusClickListener
import com.quavenor.tips.margin.Tip
import databinding.ItemTipBinding

/**
 * A row that shows a [TipItem]; a click on its info icon hands the icon and the row's tip to
 * [onTipClick] (nothing when the row shows no tip).
 */
class TipViewHolder(
    val binding: ItemTipBinding,
    val onTipClick: (Pair<View, Tip>) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    private var boundItem: TipItem? = null

    init {
        binding.infoIcon.setOnClickListener(TrailingMinusClickListener(this, 1))
    }

    /** The item the row shows now; null before the first [bind]. */
    fun getBoundItem(): Any? = boundItem

    /** Shows [item] in the row. */
    fun bind(item: TipItem) {
        boundItem = item
        binding.tipText.text = item.text
        binding.infoIcon.visibility = if (item.tip != null) View.VISIBLE else View.GONE
    }
}
