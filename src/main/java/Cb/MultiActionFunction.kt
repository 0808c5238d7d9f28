package Cb

import com.quavenor.promo_centre.ui.trade_room.PromoCentreLanteRelViewModel

/**
 * The success handler of the trade room's promo centre deep link, chosen by [kind] (1: whether
 * the promo centre is on was read): when it is on, [model] opens the promo centre; otherwise the
 * link opens nothing. The promo screen opens at its start: [promoId] is kept for the link's record.
 */
class MultiActionFunction(
    val kind: Int,
    val model: PromoCentreLanteRelViewModel,
    val promoId: Long?
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        if (enabled) model.openPromoCentre()
    }
}
