package details

import com.quavenor.core.data.model.Sign

/**
 * The texts and flags of an open position's details, as one update of the screen: the profit
 * ([pnl], coloured by [sign], and in percent [pnlPercent]), the fees, the leverage ([multiplier]),
 * what closing does ([closeReason]; [isRollover] when it rolls the position over, [rolloverAvailable]
 * when a rollover may be had), the free-limit and timer texts, the current price and its change,
 * the quantity, the expiration ([expirationAt], [expirationTime] long, at [now]), and the close
 * amount in the balance's currency ([conversionText], [conversionSign]), shown where the currency is
 * converted explicitly ([isExplicit]).
 */
data class TextStateUpdate(
    val sign: Sign,
    val pnl: CharSequence?,
    val borrowFee: CharSequence?,
    val overnightFee: CharSequence?,
    val pnlPercent: CharSequence?,
    val multiplier: CharSequence?,
    val closeReason: CharSequence?,
    val isRollover: Boolean,
    val rolloverAvailable: Boolean,
    val isShort: Boolean,
    val isPinned: Boolean,
    val freeLimitSign: Sign,
    val freeLimitText: CharSequence?,
    val priceText: CharSequence?,
    val priceChange: CharSequence?,
    val quantityText: CharSequence?,
    val freeTimerText: CharSequence?,
    val expirationAt: Long,
    val expirationTime: Long,
    val now: Long,
    val conversionText: CharSequence?,
    val conversionSign: Sign,
    val isExplicit: Boolean,
)
