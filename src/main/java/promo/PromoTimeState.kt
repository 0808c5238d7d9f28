package promo

import com.quavenor.core.data.model.InstrumentType

/** The countdown of a higher payouts promo: time left as text, its instruments, and whether time is short. */
data class PromoTimeState(
    val hours: String,
    val minutes: String,
    val seconds: String,
    val instrumentTypes: List<InstrumentType>,
    val hurry: Boolean
)
