/*
 * Declares the factories the promo code screen uses to get its actions; each returns a function
 * object, several of them the kind-selected action classes in this package.
 */
package app.actions2

import android.net.Uri
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.promocode.data.requests.models.Promocode
import navigation.Marker

/**
 * Действия экрана промокодов
 */
interface PromoScreenActions : Marker {
    fun navigationAction(): PromoUpdateAction

    fun statusAction(): ViewModelAction

    fun applyPromocode(promocode: Promocode): PromoFragmentAction

    fun loadingAction(): MixedEventFunction

    fun showAction(): (IQFragment) -> Unit

    fun close(): (IQFragment) -> Unit

    fun parseDeepLink(uri: Uri): MixedMappingFunction

    fun createPromoAction(source: String): PromoSwitchAction
}
