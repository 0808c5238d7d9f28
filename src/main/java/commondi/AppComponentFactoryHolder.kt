package commondi

import android.content.Context
import auth.LoadingState
import auth.SocketConnectionState
import balance.BalanceMediator
import com.quavenor.core.CoreServices
import com.quavenor.core.data.prefs.PrefsProvider
import db.TrailingOptionViewModelFactory
import features.FeaturesProvider
import phoneconfirmation.ComponentHolder

/** Reaches the app's common component (the services every screen shares) from a context. */
object AppComponentFactoryHolder {

    @JvmStatic
    fun get(context: Context): CommonComponent = CommonComponent(ComponentHolder.get(context))

    /** The services every screen shares; the balances are the signed-in client's. */
    class CommonComponent(private val client: ComponentHolder.ClientComponent) {
        fun balanceMediator(): BalanceMediator = client.data().balanceMediator()

        fun featuresProvider(): FeaturesProvider = CoreServices.features()

        fun socketConnectionState(): SocketConnectionState = SocketConnectionState

        /** The deal buttons' state (the one-click settings' flows): the app's one. */
        fun oneClickSettings(): LoadingState = CoreServices.component().loadingState()

        fun prefsProvider(): PrefsProvider = TrailingOptionViewModelFactory.CurrentUserPrefsProvider

        /** The QA settings; a release build has none. */
        fun qaRepository(): Any? = null
    }
}
