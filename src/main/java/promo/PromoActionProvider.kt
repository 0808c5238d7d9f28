package promo

import com.quavenor.core.ui.fragment.IQFragment

/** Makes the actions of the promo centre's info dialog, run on the dialog's screen. */
interface PromoActionProvider {
    /** The action of the dialog's button while the promo code [promoId] can be taken: take it. */
    fun createPromoAction(promoId: Long): (IQFragment) -> Unit

    /** The action of the dialog's button otherwise: show the promo code. */
    fun getShowAction(): (IQFragment) -> Unit
}
