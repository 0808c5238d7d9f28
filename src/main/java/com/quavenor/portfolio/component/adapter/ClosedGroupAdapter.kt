/*
 * Shows closed positions as a RecyclerView list, or a single placeholder row when there are none.
 * The item count, stable ids and view types all switch on whether closedPositions is empty, and
 * binding only runs for position rows. Each row shows a date label only when its day differs from
 * the row above, then asset icon and labels, a trade direction icon, and either margin figures or
 * a signed profit-or-loss amount with its percent. Styling comes from the MicroPortfolioDelegate
 * passed in, through each view holder.
 */
package com.quavenor.portfolio.component.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import assets.AssetLabels
import com.quavenor.core.microservices.portfolio.response.Dir
import com.quavenor.core.util.AmountFormatter
import com.quavenor.core.util.SignedAmountFormatter
import com.quavenor.portfolio.fragment.MicroPortfolioDelegate
import databinding.ClosedGroupHeaderBinding
import databinding.ClosedGroupItemBinding
import extensions.isToday
import extensions.isYesterday
import positions.ClosedPosition
import viewholders.ClosedGroupHeaderViewHolder
import viewholders.ClosedPositionViewHolder
import java.util.Calendar
import kotlin.math.abs

class ClosedGroupAdapter(val delegate: MicroPortfolioDelegate) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val TYPE_PLACEHOLDER = 0
        const val TYPE_POSITION = 1
    }

    /**
     * Callers fill this list directly; the adapter never calls any notify method itself when it
     * changes.
     */
    val closedPositions = mutableListOf<ClosedPosition>()

    init {
        // Stable ids rely on getItemId, so position ids must be unique; the placeholder uses id 0.
        setHasStableIds(true)
    }

    override fun getItemCount(): Int {
        val itemsCount = closedPositions.size
        // An empty list still yields one row, the placeholder, so getItemViewType and getItemId
        // must handle position 0 with no data.
        return if (itemsCount == 0) 1 else itemsCount // put a 'no items' placeholder
    }

    override fun getItemId(position: Int): Long {
        return if (closedPositions.size == 0) 0L else closedPositions[position].id
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0 && closedPositions.isEmpty()) TYPE_PLACEHOLDER else TYPE_POSITION
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Placeholder rows have nothing to bind.
        if (holder.itemViewType == TYPE_POSITION) {
            holder as ClosedPositionViewHolder
            val closedPosition = closedPositions[position]
            val previous = if (position != 0) closedPositions[position - 1] else null
            holder.item = closedPosition
            val portfolioDelegate = holder.delegate
            val resources = portfolioDelegate.portfolioResources()
            val binding = holder.binding

            // the date is shown only above the first position closed on each day
            var sameDay = false
            // Only neighbours are compared, so grouping by day works only if the list is ordered
            // by close time. Days are compared by year and day of year in the default time zone: a
            // previous close at 23:50 on day 62 and a current one at 00:10 on day 63 differ, so
            // the date shows.
            if (previous != null) {
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = closedPosition.closeTime
                val year = calendar.get(Calendar.YEAR)
                val day = calendar.get(Calendar.DAY_OF_YEAR)
                calendar.timeInMillis = previous.closeTime
                sameDay = year == calendar.get(Calendar.YEAR) && day == calendar.get(Calendar.DAY_OF_YEAR)
            }
            // Visibility is set in both branches because recycled rows may carry the other state.
            if (sameDay) {
                binding.date.visibility = View.GONE
            } else {
                binding.date.visibility = View.VISIBLE
                val closeTime = closedPosition.closeTime
                // Today and yesterday get fixed labels; any other day is formatted with the
                // delegate's date format.
                binding.date.text = when {
                    isToday(closeTime) -> resources.today
                    isYesterday(closeTime) -> resources.yesterday
                    else -> resources.dateFormat.format(closeTime)
                }
            }

            val asset = closedPosition.asset
            val image = asset.image
            val title = AssetLabels.title(asset)
            val subtitle = AssetLabels.subtitle(asset)
            portfolioDelegate.imageLoader().load(binding.assetIcon, image)
            binding.assetName.text = title
            binding.assetInfo.text = subtitle

            val tradePosition = closedPosition.position
            val dir = Dir.fromBoolean(tradePosition.isCall())
            val direction = binding.direction
            // The enum ordinal picks the icon; ordinal 0 leaves whatever drawable the recycled
            // view already has.
            when (dir.ordinal) {
                1 -> direction.setImageDrawable(resources.callIcon)
                3 -> direction.setImageDrawable(resources.otherIcon)
                2 -> direction.setImageDrawable(resources.putIcon)
                0 -> {}
                else -> throw NoWhenBranchMatchedException()
            }
            // Trailing instruments hide the direction icon whatever was set above.
            direction.visibility = if (closedPosition.instrumentType().isTrailing()) View.GONE else View.VISIBLE

            val marginal = closedPosition.instrumentType().isMarginal()
            val value = binding.value
            val value2 = binding.value2
            val calculation = closedPosition.calculation
            // Marginal rows show the position count, and the calculation binder sets both the
            // color and text of the second value.
            if (marginal) {
                value.text = resources.countFormat.format(tradePosition.count)
                portfolioDelegate.calculationBinder().bindMarginColor(value2, calculation)
                portfolioDelegate.calculationBinder().bindMarginValue(value2, calculation)
            } else {
                val textResources = portfolioDelegate.calculationBinder().resources
                value.setTextColor(textResources.neutralColor)
                // The net percent is used when the calculation is net, the plain percent
                // otherwise.
                val percent = if (calculation.isNet()) calculation.netPercent else calculation.percent
                if (calculation.isProfit()) {
                    value.text = SignedAmountFormatter.withPlus(textResources.formatAmount(calculation.pnl()))
                    value2.setTextColor(textResources.positiveColor)
                    value2.text = AmountFormatter.formatSigned(percent, 0, 3)
                } else if (calculation.isLoss()) {
                    // pnl is made positive with abs before formatting, and the minus is added by
                    // withMinus, so the sign is not doubled; a pnl of -12.5 is formatted as 12.5
                    // and then prefixed.
                    value.text = SignedAmountFormatter.withMinus(textResources.formatAmount(abs(calculation.pnl())))
                    value2.setTextColor(textResources.negativeColor)
                    value2.text = AmountFormatter.formatSigned(percent, 0, 3)
                } else {
                    // Neither profit nor loss: neutral color and no sign added.
                    value.text = textResources.formatAmount(abs(calculation.pnl()))
                    value2.setTextColor(textResources.neutralColor)
                    value2.text = AmountFormatter.format(percent, 0, 3)
                }
            }
        }
    }

    /**
     * Only TYPE_PLACEHOLDER gets the header holder; any other view type gets a position holder
     * bound to this adapter's delegate.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        TYPE_PLACEHOLDER -> ClosedGroupHeaderViewHolder(ClosedGroupHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false).root)
        else -> ClosedPositionViewHolder(ClosedGroupItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), delegate)
    }
}
