/*
 * Builds a navigation action that opens the one-click withdrawal destination, passing the balance,
 * the one-click option and the in-progress payouts together as one WithdrawalArgs.OneClick value.
 */
package app.navigation2

import androidx.core.os.bundleOf
import androidx.navigation.NavHostController

import app.base.R
import app.compose.nav.NavArgs

import com.quavenor.core.microservices.withdraw.response.PayoutCashboxBalanceV2
import com.quavenor.core.microservices.withdraw.response.PayoutCashboxOneClickV2
import com.quavenor.core.microservices.withdraw.response.PayoutInProgressV2
import com.quavenor.withdrawal.presentation.WithdrawalArgs

class OneClickLambda(
    private val b: PayoutCashboxBalanceV2,
    private val w: PayoutCashboxOneClickV2,
    private val amounts: List<PayoutInProgressV2>
) : (NavHostController) -> Unit {
    override fun invoke(navController: NavHostController) {
        // The bundle key "Args" is also used by WithdrawalMethodLambda, which puts its
        // WithdrawalArgs.Method under the same name.
        navController.navigate(
            NavArgs(
                R.id.withdrawOneClickFragment,
                bundleOf("Args" to WithdrawalArgs.OneClick(b, w, amounts))
            )
        )
    }
}
