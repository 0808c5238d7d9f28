package app.withdrawal

import androidx.annotation.StringRes
import com.quavenor.core.microservices.withdraw.response.PayoutCashboxMethodTag
import withdrawlist.PayoutListItem

/**
 * The header row of one group ([tag]) of the withdrawal method list, with a hint under it
 * ([hint], a string resource) when the group needs one, and a divider above it ([showDivider]).
 */
data class PayoutMethodHeader(
    val tag: PayoutCashboxMethodTag,
    @StringRes val hint: Int? = null,
    val showDivider: Boolean = true,
) : PayoutListItem {

    /**
     * The compiled default-argument form: bit 1 of [mask] leaves [hint] out; [showDivider], which
     * this form never passes, keeps its default.
     */
    constructor(tag: PayoutCashboxMethodTag, hint: Int?, mask: Int) : this(
        tag,
        if (mask and 2 != 0) null else hint,
    )
}
