package positiondetails

import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.data.model.AssetType

/** The details of a closed deal as the trading history shows them: one deal, or a group of sub-deals. */
sealed class PositionDetails {
    abstract val instrumentType: InstrumentType

    /** Why the deal was closed, as text ("" when there is nothing to say). */
    abstract val closeReason: String
}

/**
 * One closed deal, every value already written as the screen shows it. [showCount] and
 * [showRollover] are false for options, which have neither a count nor rollovers.
 */
data class PositionDetailsItem(
    override val instrumentType: InstrumentType,
    override val closeReason: String,
    val positionNumber: String,
    val ticker: String,
    val name: String,
    val image: String,
    val assetType: AssetType,
    val openPrice: String,
    val openTime: String,
    val closePrice: String,
    val closeTime: String,
    val isClosed: Boolean,
    val duration: String,
    val showCount: Boolean,
    val count: String,
    /** The deal's times to the millisecond, for instruments that have them; null otherwise. */
    val millisTime: String?,
    val investment: String,
    val commission: String,
    val pnl: String,
    val autoClosed: Boolean,
    val rolledOver: Boolean,
    val rolloverNumber: String,
    val showRollover: Boolean,
    val trailingInfo: TrailingOptionInfo,
    /** What sharing the deal sends. */
    val shareData: Any?,
) : PositionDetails()

/** A deal made of sub-deals ([items]), each shown on its own row. */
data class SubPositionGroup(
    override val instrumentType: InstrumentType,
    override val closeReason: String,
    val items: List<SubPositionItem>,
) : PositionDetails()

/** One sub-deal of a [SubPositionGroup]; [statusColor] is null for statuses shown without a colour. */
data class SubPositionItem(
    val name: String,
    val openPrice: String,
    val openTime: String,
    val closePrice: String,
    val expirationTime: String,
    val isCall: Boolean,
    val status: String,
    val statusColor: Int?,
)

/**
 * The extremes of a trailing option: the label of its direction ([labelId], null when the
 * direction is neither call nor put) and the highest and lowest prices it reached. A deal without
 * a trailing option carries only 0.
 */
data class TrailingOptionInfo(
    val labelId: Int?,
    val maxPrice: String = "",
    val minPrice: String = "",
)
