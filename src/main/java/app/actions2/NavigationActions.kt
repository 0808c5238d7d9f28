/*
 * Implements PromoScreenActions by handing out function objects that hold this instance and a case
 * number, so the work runs later when the caller invokes the returned object. The routers, the
 * popup repository, the deeplink manager and the entry resolver are public fields so those objects
 * can reach them through the stored reference. For example, statusAction's ViewModelAction in case
 * 0 casts its argument to IQFragment and shows the left panel on that fragment's host.
 */
package app.actions2

import android.net.Uri
import app.di.CommonRouter
import app.di.LeftPanelRouter
import app.functions2.EventMapper
import app.popup.PopupRepository
import app.ui.callbacks2.EntryResolver
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.IDialogRouter
import com.quavenor.deeplink.data.DeeplinkManager
import com.quavenor.promocode.data.requests.models.Promocode

class NavigationActions(
    val popupManager: PopupRepository,
    val dialogRouter: IDialogRouter,
    val commonRouter: CommonRouter,
    val leftPanelRouter: LeftPanelRouter,

    val deeplinkManager: DeeplinkManager,
    val depositNavEntryFactory: EntryResolver
) : PromoScreenActions {

    /**
     * The returned function must be invoked with an IQFragment; any other argument fails the cast
     * in ViewModelAction case 0.
     */
    override fun statusAction(): ViewModelAction
        = ViewModelAction(
            this,
            0
        )

    /**
     * The promocode is captured as argRef, so the action keeps the value passed here and not a
     * later one.
     */
    override fun applyPromocode(promocode: Promocode): PromoFragmentAction =
        PromoFragmentAction(
            kind = 0,
            objRef = this,
            argRef = promocode
        )

    override fun loadingAction(): MixedEventFunction
        = MixedEventFunction(this, 0)

    override fun parseDeepLink(uri: Uri): TargetFunction =
        TargetFunction(
            0,
            this,
            uri
        )

    override fun createPromoAction(code: String): PromoSwitchAction =
        PromoSwitchAction(
            0,
            this,
            code
        )

    override fun close(): (IQFragment) -> Unit = EventMapper(1) as (IQFragment) -> Unit

    override fun showAction(): (IQFragment) -> Unit
        = MixedActionFunction(this, 0) as (IQFragment) -> Unit

    override fun navigationAction(): PromoUpdateAction
        = PromoUpdateAction(
            this,
            0
        )
}
