/*
 * Packs several unrelated one-argument callbacks into a single Function1, with the constructor's
 * kind choosing which one runs on every invoke. Each branch casts its argument to the type it
 * needs, so passing the wrong type for a kind throws ClassCastException. Any kind outside 0 to 9,
 * negatives included, closes the fragment it is given.
 */
package app.functions3

import com.quavenor.core.data.prefs.TradingPrefs
import com.quavenor.core.microservices.internalbilling.response.Balance
import com.quavenor.core.microservices.internalbilling.response.IsMarginalResponse
import com.quavenor.core.ui.Resource
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.IDialogRouter
import com.quavenor.core.util.Optional
import com.quavenor.deposit.DepositRouter
import com.quavenor.fragment.rightpanel.cfd.MultiplierFragment
import com.quavenor.lanterel.LanteRelViewModel
import java.math.BigDecimal
import app.auth.AuthResult
import app.auth.AuthSuccess
import auth.AuthManager
import app.context.ActionContext
import app.logging.Logger2
import kotlin.jvm.functions.Function1

class ActionFunction2(@JvmField val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? {
        return when (kind) {
            0 -> Logger2.e("Unknown error", p0 as Throwable)
            // Ignores its argument and returns Unit.
            1 -> {
            }
            2 -> {
                // A null result is not an AuthSuccess, so only a success sets the
                // registration-launch flag and enables margin after registration; the refresh
                // below runs for every result.
                if ((p0 as AuthResult?) is AuthSuccess) {
                    TradingPrefs.prefs.put(
                        "shouldWriteRegistrationLaunch",
                        true
                    )
                    true.also {
                        TradingPrefs.setShouldEnableMarginAfterReg(it)
                    }
                }
                AuthManager.refresh()
            }
            // A null amount counts as 0.0 and an empty list gives false; amounts [0, null, 5.2]
            // give true.
            3 -> (p0 as List<Balance>).any { (it.amount()?.toDouble() ?: 0.0) > 0.0 }
            4 -> (p0 as Optional<BigDecimal>).let {
                it.value ?: BigDecimal.ZERO
            }
            5 -> IDialogRouter.instance.show(
                p0 as IQFragment,
                MultiplierFragment.navEntry(),
                null
            )
            6 -> (p0 as DepositRouter).closeDeposit(
                false
            )
            7 -> Resource.success(p0 as ActionContext)
            8 -> Logger2.logError(
                LanteRelViewModel.TAG,
                "Error during observing margin call",
                p0 as Throwable
            )
            9 -> (p0 as IsMarginalResponse).isMarginal()
            else -> (p0 as IQFragment).close()
        }
    }
}
