/*
 * Bundles unrelated callbacks into one Function1 whose branch is picked by kind; receiver and arg
 * are cast to whatever each branch needs. Branches either post state to a view model, wrap a
 * value, or build a result from arg. Side-effect branches return Unit. The else branch catches
 * every kind above 6 and filters balances.
 */
package app.emailconfirm.di

import balancemenu.BalanceSelectionState
import cardstatuses.CardStatusGroups
import cardtexts.CardDeclineReasons
import com.quavenor.balancemenu.ui.BalancesMenuViewModel
import com.quavenor.bririlix.data.CardStatus
import com.quavenor.bririlix.data.VerifyCard
import com.quavenor.core.CoreResources
import com.quavenor.core.LazyString
import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.core.microservices.kyc.response.VerificationState
import com.quavenor.core.util.Optional
import com.quavenor.emailconfirmation.confirm.EmailConfirmViewModel
import com.quavenor.emailconfirmation.confirm.OTPStatus
import com.quavenor.islamic.data.IslamicUnknownError
import com.quavenor.islamic.ui.activate.IslamicActivateViewModel
import com.quavenor.portfolio.position.Order
import com.quavenor.welcome.sybefen.SybeFenViewModel
import com.quavenor.welcome.sybefen.VerifyAuthRepository
import islamicerrors.IslamicErrorMapper
import kycwarnings.VerificationWarning
import app.di.providers2.VipPromotionShownCheck
import io.reactivex.Single

// Callback whose behaviour is chosen by [kind]; [receiver] is the captured object.
class SwitchedCallback(
    private val receiver: Any?,
    private val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> {
                val viewModel = receiver as EmailConfirmViewModel
                // Clears the entered code and resets the OTP status; postValue lets this run off
                // the main thread.
                viewModel.clearCodeEvent.postValue(Unit)
                viewModel.otpStatus.postValue(OTPStatus.DEFAULT)
                Unit
            }
            1 -> {
                val error = arg as Throwable
                val verifyError = error as? VerifyAuthRepository.Provider.VerifyException
                // Only a VerifyException contributes its message. Any other error, or a null
                // result from LazyString.orNull, falls back to the default error text.
                val message = LazyString.orNull(verifyError?.message)
                val viewModel = receiver as SybeFenViewModel
                viewModel.showError(message ?: viewModel.texts.defaultError)
                Unit
            }
            // The check runs when this callback runs, not when the Single is subscribed.
            2 -> Single.just((receiver as VipPromotionShownCheck).invoke())
            3 -> {
                val card = arg as VerifyCard
                var warning: VerificationWarning? = null
                if (card != null) {
                    val status = card.status
                    @Suppress("UNCHECKED_CAST")
                    val cards = receiver as ArrayList<VerifyCard>
                    // A declined card gets an IMPORTANT warning with its decline reason. Any other
                    // status outside the pending group, except VERIFIED, gets IMPORTANT; a pending
                    // status gets WAITING. VERIFIED leaves the warning null.
                    if (status == CardStatus.DECLINED) {
                        warning = VerificationWarning(VerificationState.IMPORTANT, CoreResources.getString(CardDeclineReasons.textRes(card)), cards)
                    } else {
                        val pending = CardStatusGroups.pending
                        if (!pending.contains(status) && status != CardStatus.VERIFIED) {
                            warning = VerificationWarning(VerificationState.IMPORTANT, CoreResources.getString(2132083131), cards)
                        } else if (pending.contains(status)) {
                            warning = VerificationWarning(VerificationState.WAITING, CoreResources.getString(2132083128), cards)
                        }
                    }
                }
                warning
            }
            4 -> {
                (receiver as BalancesMenuViewModel).balanceSelectionState.value = arg as BalanceSelectionState
                Unit
            }
            5 -> {
                val errorResult = (receiver as IslamicActivateViewModel).errorResult
                // Reports an unknown Islamic error through the view model's mapper, without
                // reading arg.
                errorResult.data.postValue((errorResult.mapper as IslamicErrorMapper).toResult(IslamicUnknownError))
                Unit
            }
            // Pairs the optional argument with the receiver order.
            6 -> Pair(arg as Optional<*>, receiver as Order)
            else -> {
                // Keeps available balances whose meta type equals receiver; a null receiver keeps
                // every available balance. For example, receiver 1 with (type 1, available), (type
                // 4, available) and (type 1, unavailable) keeps only the first.
                val balances = arg as List<*>
                val filtered = ArrayList<Any?>()
                for (item in balances) {
                    val data = item as BalanceData
                    val type = receiver as Int?
                    if (type != null && data.meta.type != type || !data.meta.isAvailable) {
                        continue
                    }
                    filtered.add(item)
                }
                filtered
            }
        }
    }
}
