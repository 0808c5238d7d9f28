package performui

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quavenor.core.ui.widget.recyclerview.adapter.ItemDelegate
import com.quavenor.deposit.dark.perform.DepositPerformDarkFragment
import java.math.BigDecimal

/**
 * The rows of the dark perform screen's amount presets: each shows its amount written out, marked
 * when selected; a tap writes the preset's amount into the amount field, whose watcher hands it on.
 */
class PresetItemDelegate(private val fragment: DepositPerformDarkFragment) : ItemDelegate<PresetViewItem> {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(TextView(parent.context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: PresetViewItem) {
        val view = holder.itemView as TextView
        view.text = item.formattedAmount
        view.isSelected = item.isSelected
        view.setOnClickListener {
            val amount = BigDecimal.valueOf(item.preset.amountData.amount).stripTrailingZeros().toPlainString()
            fragment.binding.depositAmountEdit.setText(amount)
        }
    }
}
