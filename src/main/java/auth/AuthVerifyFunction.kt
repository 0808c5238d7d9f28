/*
 * Acts as a single function object whose behavior is chosen by arity, with receiver and extra cast
 * to whatever that branch needs. Arity 0 is the verify subscribe hook: it reads a VerifyInfo and
 * an AuthRepository and marks the analytics start. Any other arity builds a merged confirmation
 * stream for a digital option from its balance argument.
 */
package auth

import app.callbacks2.SwitchingFunction
import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.core.manager.model.ChangePasswordAuthInfo
import com.quavenor.core.manager.model.CheckSocialAuthInfo
import com.quavenor.core.manager.model.EndTrialAuthInfo
import com.quavenor.core.manager.model.EndTrialBySocialAuthInfo
import com.quavenor.core.manager.model.LoginAuthInfo
import com.quavenor.core.manager.model.RecoveryAuthInfo
import com.quavenor.core.manager.model.RegisterAuthInfo
import com.quavenor.core.manager.model.SocialAuthInfo
import com.quavenor.core.manager.model.TrialAuthInfo
import com.quavenor.core.manager.model.VerifyInfo
import com.quavenor.instrument.confirmation.digital.DigitalConfirmationViewModel
import com.quavenor.instruments.StrikeOption
import dispatch.AmountMappingFunction
import dispatch.ConfirmationFunctionAdapter
import app.dispatch.FunctionAdapter
import dispatch.MappingFunctionAdapter

class AuthVerifyFunction(
    val arity: Int,
    val receiver: Any,
    val extra: Any
) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? {
        // Every cast below throws ClassCastException if the constructor arguments do not match the
        // branch chosen by arity.
        when (arity) {
            0 -> {
                val verifyInfo = receiver as VerifyInfo
                val repository = extra as AuthRepository
                val authInfo = verifyInfo.authInfo
                // Login and check-social count as a login start, while register and social count
                // as a registration start. Trial, recovery and password types, any other type, and
                // null do nothing.
                when (authInfo) {
                    is LoginAuthInfo, is CheckSocialAuthInfo -> repository.speedAnalytics.onLoginStarted()
                    is RegisterAuthInfo, is SocialAuthInfo -> repository.speedAnalytics.onRegistrationStarted()
                    is ChangePasswordAuthInfo, is EndTrialAuthInfo, is EndTrialBySocialAuthInfo, is RecoveryAuthInfo, is TrialAuthInfo -> Unit
                }
                return Unit
            }
            else -> {
                // Here p must be BalanceData, receiver a DigitalConfirmationViewModel and extra a
                // StrikeOption. Confirmation values and amount edits are each mapped, merged in
                // arrival order, and then passed through Mapper with the view model, strike and
                // balance.
                val balance = p as BalanceData
                val viewModel = receiver as DigitalConfirmationViewModel
                return io.reactivex.Flowable.merge(
                    viewModel.confirmationSource().values.map(FunctionAdapter(SwitchingFunction(17), 19)),
                    viewModel.amountEditedFlowable.map(MappingFunctionAdapter(AmountMappingFunction(12), 12))
                ).map(ConfirmationFunctionAdapter(Mapper(viewModel, extra as StrikeOption, 1, balance), 19))
            }
        }
    }
}
