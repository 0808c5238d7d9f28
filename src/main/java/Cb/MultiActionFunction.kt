package Cb

import com.quavenor.promo_centre.ui.trade_room.PromoCentreLanteRelViewModel

/**
 * The success handler of the trade room's promo centre deep link, chosen by [kind] (1: whether
 * the promo centre is on was read). It runs the first commit's handler of that check
 * ([app.suggestions.MultiActionFunction], kind 1): when the promo centre is on, [model] looks up
 * the promocode [promoId] and applies it, or, without one or when none matches, opens the promo
 * centre (its status action); otherwise the link opens nothing.
 */
class MultiActionFunction(
    val kind: Int,
    val model: PromoCentreLanteRelViewModel,
    val promoId: Long?
) : (Boolean) -> Unit {
    private val handler = app.suggestions.MultiActionFunction(kind, model, promoId)

    override fun invoke(enabled: Boolean) {
        handler(enabled)
    }
}
