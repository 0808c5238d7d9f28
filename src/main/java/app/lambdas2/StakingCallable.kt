package app.lambdas2

import com.quavenor.staking.common.ui.navigation.StakingArgs
import com.quavenor.staking.transfer_money.domain.StakingAmountData
import com.quavenor.staking.transfer_money.domain.StakingYieldItem
import java.util.concurrent.Callable

/** The result screen of a stake that went through: the amount staked and the plan's period. */
class StakingCallable(
    private val item: StakingYieldItem,
    private val amountData: StakingAmountData,
) : Callable<StakingArgs.ResultScreen> {
    override fun call(): StakingArgs.ResultScreen =
        StakingArgs.ResultScreen(true, amountData.amount, item.periodFormatted.toString())
}
