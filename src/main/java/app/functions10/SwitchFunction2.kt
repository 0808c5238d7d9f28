/*
 * Works as a one-argument function whose branch is picked by caseIndex, with an extra value
 * captured next to target. Each branch casts p1, target and extra to its own types. The branches
 * record promocode apply analytics, save a chosen expiration, start a registration call, open KYC
 * screens or a dialog, or look up one user setting. A wrong type throws ClassCastException.
 */
package app.functions10

import adapters.RxFunctionAdapter
import auth.AuthRequests
import com.quavenor.core.CoreServices
import com.quavenor.core.manager.NewAuthProvider
import com.quavenor.core.manager.model.RegisterAuthInfo
import com.quavenor.core.microservices.kyc.response.step.KycCustomerStep
import com.quavenor.core.microservices.usersettings.UserSettingsType
import com.quavenor.core.microservices.usersettings.response.UserSettings
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.util.Optional
import com.quavenor.dialogs.SimpleDialog
import com.quavenor.hor.HorNavigation
import com.quavenor.kyc.navigator.KycNavigatorFragment
import com.quavenor.kyc.questionnaire.KycQuestionnaireContainerFragment
import com.quavenor.kyc.questionnaire.governance.KycGovernanceFragment
import com.quavenor.promocode.data.analytics.PromocodeDepositAnalyticsSource
import com.quavenor.promocode.domain.PromocodeInputUseCaseImpl
import expirations.ExpirationItem
import expirations.ExpirationPickerState
import expirations.ExpirationViewModel
import errors.ErrorHandler
import io.reactivex.Completable
import io.reactivex.internal.operators.single.SingleFlatMapCompletable
import io.reactivex.rxkotlin.subscribeBy
import kyc.KycDialogConfig
import lambdas.IndexedFunction
import text.TextResource
import app.lambda.FragmentUtils

/**
 * The suppression covers the List<UserSettings> cast in the last branch, whose element type cannot
 * be checked at run time.
 */
@Suppress("UNCHECKED_CAST")
class SwitchFunction2(private val caseIndex: Int, private val target: Any, private val extra: Any) : (Any?) -> Any {

    override fun invoke(p1: Any?): Any {
        return when (caseIndex) {
            0 -> {
                // A null p1 means the apply succeeded. Otherwise the error mapper is asked for a
                // code, and the code stays null if the mapper or its details give nothing.
                val error = p1 as Throwable?
                val impl = target as PromocodeInputUseCaseImpl
                val analytics = impl.analytics
                val success = error == null
                val code = impl.protocolErrorMapper.map(error)?.details()?.code
                analytics.trackApply(PromocodeDepositAnalyticsSource.PERFORM_SCREEN, extra as String, success, code)
                Unit
            }
            1 -> {
                val n = p1 as ExpirationItem
                val expiration = n.expiration

                val value = expiration.value()
                val viewModel = target as ExpirationViewModel
                // The choice is tracked before the save starts.
                CoreServices.analytics().trackEvent("lanterel_expiration-options-choose-time", value,
                        viewModel.expirationAnalytics.params)

                val repository = viewModel.repository
                val completable: Completable = SingleFlatMapCompletable(repository.cachedState,
                        RxFunctionAdapter(IndexedFunction(1, repository, expiration), 4))
                // The save runs on the io scheduler, and errors go to ErrorHandler. The picker is
                // closed right after subscribing, without waiting for the save to finish.
                completable
                        .subscribeOn(RxSchedulers.ioScheduler)
                        .subscribeBy(onError = ErrorHandler(4))
                (extra as ExpirationPickerState).isOpen = false
                Unit
            }
            2 -> {
                val optional = p1 as Optional<*>
                val authRequests = (target as NewAuthProvider).authRequests
                val info = extra as RegisterAuthInfo
                // The two consent names are fixed. The optional's value is passed as a nullable
                // String, so an empty optional registers without it.
                AuthRequests.Calls.register(authRequests, arrayOf("terms", "privacy policy"), info.login, info.password,
                        null, null, info.name, info.countryId, info.locale, optional.value as String?, 24)
            }
            3 -> {
                // The result is cast to the container type, so the cast fails if no such parent is
                // returned.
                val navigator = (FragmentUtils.findParent(
                        p1 as IQFragment,
                        KycQuestionnaireContainerFragment::class.java,
                        true
                ) as KycQuestionnaireContainerFragment).navigator()
                // The governance step is built from the KycCustomerStep held in extra.
                navigator.navigate(KycGovernanceFragment.createNavigatorEntry(extra as KycCustomerStep))
                Unit
            }
            4 -> {
                // The dialog text comes from the TextResource in extra, and the dialog is shown in
                // the other container of the KYC navigator.
                val kycNavigatorFragment = KycNavigatorFragment.getKycNavigatorFragment(p1 as IQFragment)
                val dialog = SimpleDialog.newInstance(KycDialogConfig(extra as TextResource))
                CoreServices.navigation()
                HorNavigation.showDialog(kycNavigatorFragment, dialog, KycNavigatorFragment.otherContainerId)
                Unit
            }
            else ->
                (p1 as List<UserSettings>).firstOrNull { it.key() == (extra as UserSettingsType).params.key() }?.parse(target as Class<*>)
                        .run {
                            // This returns the first setting whose key matches the type's key,
                            // parsed into the class in target; if none matches, null is passed to
                            // toOptional.
                            Optional.toOptional(this)
                        }
        }
    }
}
