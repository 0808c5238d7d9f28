/*
 * Binds a fixed list of closed positions to RecyclerView rows, one row per list entry, all with
 * one layout and holder type. Each row shows open and close prices at the formatter's minor units,
 * open and close times, duration, a margin or non-margin icon, a result label and color from the
 * PnL status, and the close reason. The list is not modified here, so adapter positions equal list
 * indices.
 */
package app.portfolio.deals

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quavenor.core.data.model.PnlStatus
import com.quavenor.core.microservices.trading.response.position.CloseReason
import com.quavenor.core.util.DurationFormatter
import com.quavenor.portfolio.PositionFormat
import com.quavenor.portfolio.position.Position
import java.util.Date
import viewutils.getColor
import viewutils.inflateBinding

class PositionsAdapter(private val positions: List<Position>, private val formatter: PositionFormat) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = positions.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only one view type exists, so viewType is ignored.
        return PositionViewHolder(parent.inflateBinding(2131624181))
    }

    /**
     * The cast holds because onCreateViewHolder only produces PositionViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as PositionViewHolder).apply {

            val item = positions[position]

            // The labeled run lets this@format name the price inside the lambda.
            binding.openPrice.text = item.openPrice().run format@{
                PositionFormat.formatAmount(this@format, formatter.minorUnits)
            }

            binding.closePrice.text = item.closePrice().run format@{
                PositionFormat.formatAmount(this@format, formatter.minorUnits)
            }

            binding.apply {
                val dStartOpen = item.openTime()
                val dEndOpen = item.closeTime()

                // day numbers of open and close time
                val dayStartOpen = dStartOpen / 86400000L
                val dayEndOpen = dEndOpen / 86400000L

                // Both times are shown without dates when they share a day number, otherwise with
                // dates. Day numbers divide epoch milliseconds by 86,400,000, so they follow UTC
                // days: open 90,000,000 and close 170,000,000 both give day 1.
                if (dayStartOpen == dayEndOpen) {
                    openTime.text = PositionFormat.TIME_FORMAT.format(Date(item.openTime()))
                    closeTime.text = PositionFormat.TIME_FORMAT.format(Date(item.closeTime()))
                } else {
                    openTime.text = PositionFormat.formatDate(item.openTime(), true)
                    closeTime.text = PositionFormat.formatDate(item.closeTime(), true)
                }

                duration.text = DurationFormatter.format(item.duration())

                // Margin positions get one drawable, all others the other.
                val icon = if (item.isMargin()) 2131231694
                else 2131231695
                typeIcon.setImageResource(icon)

                val pnlString = item.pnlStatus()
                // LOSS uses its own text color; EQUAL, PROFIT and ROLLOVER share another,
                // differing only in label.
                when (pnlString) {
                    PnlStatus.LOSS -> {
                        result.setText(2132085850)
                        result.setTextColor(getColor(2131101635))
                    }
                    PnlStatus.EQUAL -> {
                        result.setText(2132085849)
                        result.setTextColor(getColor(2131101614))
                    }
                    PnlStatus.PROFIT -> {
                        result.setText(2132085852)
                        result.setTextColor(getColor(2131101614))
                    }
                    PnlStatus.ROLLOVER -> {
                        result.setText(2132085538)
                        result.setTextColor(getColor(2131101614))
                    }
                }
                // The reason text depends on the instrument type as well as the reason.
                reason.text = CloseReason.format(item.closeReason(), item.instrumentType)
            }
        }
    }

}
