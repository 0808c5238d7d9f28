package app.callbacks

import androidx.compose.runtime.MutableState
import com.quavenor.core.microservices.withdraw.response.WithdrawPayout
import withdrawal.WithdrawalDetailsViewModel

/**
 * The payout that [WithdrawalDetailsViewModel] shows, as a state that may be replaced: the model
 * keeps it in its private withdrawalState, read here through reflection.
 */
@Suppress("UNCHECKED_CAST")
internal val WithdrawalDetailsViewModel.selectedPayout: MutableState<WithdrawPayout>
    get() = WithdrawalDetailsViewModel::class.java.getDeclaredField("withdrawalState")
        .apply { isAccessible = true }
        .get(this) as MutableState<WithdrawPayout>
