/*
 * Joins the amount, yield item and available balance from three sources into one Single. It stakes
 * the amount from the balance into the chosen option, then emits a value built from the yield item
 * and amount.
 */
package app.lambdas2

import com.quavenor.core.data.mediators.AvailableBalanceData
import com.quavenor.staking.transfer_money.domain.StakingAmountData
import com.quavenor.staking.transfer_money.domain.StakingYieldItem
import io.reactivex.internal.operators.single.SingleFromCallable

// Stakes the chosen amount, then emits the result built from the yield item and amount.
public class StakingCombiner<T1 : Any, T2 : Any, T3 : Any, R : Any>(val viewModel: StakingViewModel) :
	io.reactivex.functions.Function3<T1, T2, T3, R> {
	override public fun apply(v1: T1, v2: T2, v3: T3): R
	{
		val other: AvailableBalanceData = v3 as AvailableBalanceData
		val item: StakingYieldItem = v2 as StakingYieldItem
		val amountData: StakingAmountData = v1 as StakingAmountData
		// andThen runs the callable only after the stake completes, so a failed stake never builds
		// the result.
		return viewModel.stakingRepository.stake(
			other.balance.getId(),
			item.option.id,
			amountData.amount
		)
			.andThen(SingleFromCallable(StakingCallable(item, amountData))) as R
	}
}
