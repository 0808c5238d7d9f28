/*
 * Serves as a LiveData or Rx callback whose behaviour is picked by branch. Branch 0 pairs the
 * incoming Boolean with the current value of the level LiveData held in extra and stores the pair
 * in the target mediator. Any other branch turns an array into a map by keeping only its Pair
 * items, then builds WithdrawMethodsData from the RawWithdrawMethodsData in target and the set in
 * extra. Any mismatch between branch and argument types fails with ClassCastException.
 */
package app.callbacks3

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.quavenor.core.data.mediators.AvailableBalanceData
import com.quavenor.core.microservices.trading.response.position.TPSLLevel
import com.quavenor.core.microservices.withdraw.response.UserPayoutSettings
import kotlin.jvm.functions.Function1
import withdraw.ConfirmInstitution
import withdraw.OneClickData
import app.withdraw.cashbox.RawWithdrawMethodsData
import withdraw.WithdrawMethodData
import withdraw.WithdrawMethodsData

public class TpslCombineFunction(
    private val branch: Int,
    private val target: Any,
    private val extra: Any,
) : Function1<Any?, Any?> {
    // Branch 0 pairs a flag with the current level; any other branch builds the withdraw methods data.
    public override fun invoke(value: Any?): Any? = when (branch) {
        0 -> {
            // The level is read when the callback runs, not when the object is built.
            val level: TPSLLevel? = (extra as LiveData<TPSLLevel?>).value
            (target as MediatorLiveData<Pair<Boolean?, TPSLLevel?>>).value = (value as Boolean?) to level
            Unit
        }
        else -> {
            val pairs: MutableList<Pair<Any?, Any?>> = mutableListOf()
            // The value must be an array; items that are not Pair are skipped.
            for (item in (value as Array<Any?>)) {
                val pair: Pair<*, *>? = if (item is Pair<*, *>) item else null
                if (pair != null) {
                    pairs.add(pair)
                }
            }
            // With duplicate keys the later pair wins: (a,1),(a,2) gives {a=2}.
            val map: Map<Any?, Any?> = pairs.toMap()
            val withdrawMethods: List<WithdrawMethodData> = (target as RawWithdrawMethodsData).withdrawMethods
            val list: List<OneClickData> = (target as RawWithdrawMethodsData).oneClicks
            val billingInfo = (target as RawWithdrawMethodsData).billingInfo
            val billingInfoExists: Boolean = (target as RawWithdrawMethodsData).billingInfoExists
            val payoutSettings: UserPayoutSettings = (target as RawWithdrawMethodsData).payoutSettings
            val balanceData: AvailableBalanceData = (target as RawWithdrawMethodsData).availableBalance
            val set: Set<ConfirmInstitution> = (extra as Set<ConfirmInstitution>)
            WithdrawMethodsData(withdrawMethods, list, payoutSettings, balanceData, map, set, billingInfo, billingInfoExists)
        }
    }
}
