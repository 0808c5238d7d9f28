package accounts

import app.di.AppComponent2
import app.flow.AuthLiveStreamSource
import com.quavenor.hor.app.IQHorApplication
import io.reactivex.Flowable

/** The account's state that the launcher reads: whether margin trading is on for it ([marginAvailable]). */
class AccountState {

    /** Whether the user's balance is a margin one. */
    val marginAvailable = MarginAvailable()

    inner class MarginAvailable {
        /**
         * The app component's "BalanceMediator_IsMarginal" stream (first-commit [AuthLiveStreamSource]) for
         * the signed-in account: false while the margin trading feature is off, else the flag as the billing
         * service gives it now, then again on each change.
         */
        @Suppress("UNCHECKED_CAST")
        fun observe(): Flowable<Boolean> =
            ((IQHorApplication.componentHolder.appComponent as AppComponent2).getSettingsRepository.get() as AuthLiveStreamSource)
                .stream() as Flowable<Boolean>
    }

    companion object {
        /** The one state of the app's account. */
        @JvmStatic
        val instance: AccountState by lazy { AccountState() }
    }
}
