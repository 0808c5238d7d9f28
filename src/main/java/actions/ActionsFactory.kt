package actions

import app.actions2.NavigationActions
import app.actions2.PromoScreenActions
import app.di.CommonRouter
import app.popup.PopupRepositoryImpl
import app.ui.callbacks2.EntryResolver
import com.quavenor.core.ui.navigation.IDialogRouter
import com.quavenor.core.ui.navigation.NavigatorEntry
import com.quavenor.deeplink.data.DeeplinkManagerImpl
import com.quavenor.deposit.dark.perform.DepositPerformDarkFragment
import com.quavenor.hor.app.IQHorApplication

/**
 * Makes, on each get(), the promo centre's screen actions ([NavigationActions]): they route with the
 * app's common router ([routerProvider]), its popups, dialogs, left panel and deep links, and open
 * the deposit screen for a promo.
 */
class ActionsFactory(
    @JvmField val cashboxProvider: javax.inject.Provider<*>,
    @JvmField val routerProvider: javax.inject.Provider<*>,
    @JvmField val analyticsProvider: javax.inject.Provider<*>,
    @JvmField val balanceProvider: javax.inject.Provider<*>,
    @JvmField val deviceInfoProvider: javax.inject.Provider<*>,
    @JvmField val depositNavigationProvider: javax.inject.Provider<*>
) : dagger.internal.Provider<PromoScreenActions> {

    override fun get(): PromoScreenActions = NavigationActions(
        PopupRepositoryImpl.instance,
        IDialogRouter.getInstance(),
        routerProvider.get() as CommonRouter,
        (IQHorApplication.componentHolder.component as components.CoreComponent2).getLeftPanelRouter(),
        DeeplinkManagerImpl(),
        DepositEntries
    )

    /** The deposit screen, which a promo's action opens whatever promo it came from. */
    private object DepositEntries : EntryResolver {
        override fun resolveEntry(id: String): NavigatorEntry = DepositPerformDarkFragment.navEntry()
    }
}
