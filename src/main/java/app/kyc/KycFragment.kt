package app.kyc

import androidx.lifecycle.MutableLiveData
import app.account.Session2
import kycflow.KycFlowViewModel

/**
 * The verification screen's model as the dispatch callbacks read it: the KYC flow, with the
 * user's session ([accountRepository]) whose verification state picks the screen to open.
 */
interface KycFragment : KycFlowViewModel {
    val accountRepository: Session2

    /** The screens to open: the same as [navigationEvents]. */
    val resultLiveData: MutableLiveData<Any?>
        get() = navigationEvents

    /** Names the screen of a step: the same as [navigator]. */
    val navController: KycFlowViewModel.StepNavigator
        get() = navigator
}
