/*
 * Turns one input value into another, with the constructor index choosing which conversion, side
 * effect or request runs on each call. Each call to invoke casts its untyped argument to the type
 * that branch expects and returns a list, a parsed object, a Resource, a Boolean, a string or a
 * Single, or Unit when the branch only logs, navigates or changes a setting. Instances hold no
 * state other than the index, so one object can be reused for any number of calls.
 */
package app.functions

import auth.AuthResult
import bus.RequestFactory
import app.callbacks5.MappingHandler
import com.quavenor.core.CoreServices
import com.quavenor.core.data.prefs.TradingPrefs
import com.quavenor.core.microservices.auth.response.TwoFactorStatus
import com.quavenor.core.microservices.billing.response.failure.PaymentStatusResponse
import com.quavenor.core.microservices.kyc.response.ProfileFieldsResponse
import com.quavenor.core.microservices.kyc.response.questionnaire.governance.ProductGovernance
import com.quavenor.core.microservices.pelnera.response.bo.LiveDealBO
import com.quavenor.core.microservices.pelnera.response.bo.TopDealsBOResponse
import com.quavenor.core.microservices.portfolio.response.AssetGroupTick
import com.quavenor.core.microservices.profile.ProfileRequests
import com.quavenor.core.microservices.usersettings.repository.UserSettingsRepositoryImpl
import com.quavenor.core.ui.Resource
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.IDialogRouter
import com.quavenor.fragment.leftpanel.LeftPanelViewModel
import com.quavenor.instrument.confirmation.forex.ForexConfirmationViewModel
import com.quavenor.instrument.invest.InvestRightPanelViewModel
import com.quavenor.instrument.invest.errors.SellMoreLimitError
import com.quavenor.kyc.navigator.KycNavigatorFragment
import com.quavenor.kyc.profile.phone_collection.PhoneCollectionViewModel
import com.quavenor.kyc.questionnaire.GovernanceViewStatus
import com.quavenor.portfolio.hor.option.OptionOpenListState
import com.quavenor.version.VersionCheckViewModel
import app.lambda.JsonParser
import logging.Logger2
import reactive.Single
import wrappers.FunctionWrapper
import java.math.BigDecimal
import java.math.BigInteger

// Groups several small lambdas; index selects which one runs.
class ClickAction(@JvmField val index: Int) : Function1<Any?, Any?> {

    /**
     * The index decides both the cast and the work, so an argument of the wrong type throws
     * ClassCastException; any index outside 0 to 17 falls through to the BigDecimal formatting
     * branch.
     */
    override fun invoke(o1: Any?): Any? {
        return when (index) {
            0 -> {
                val response = o1 as TopDealsBOResponse
                // Each deal is copied into a new list, so the result does not share deal objects
                // with the response.
                response.deals.map { LiveDealBO.copyOf(it) }.toList()
            }
            1 -> {
                val fragment = o1 as IQFragment
                KycNavigatorFragment.getOtherNavigator(fragment).close()
                Unit
            }
            2 -> {
                val s = o1 as String
                JsonParser.fromJson(ProfileRequests.PrivacyResponse::class.java, s)
            }
            3 -> {
                val response = o1 as PaymentStatusResponse
                Resource.success(response)
            }
            4 -> {
                // Any throwable maps to false here, so the error is turned into a plain value.
                o1 as Throwable
                false
            }
            5 -> {
                val status = o1 as TwoFactorStatus
                // Keeps only the enabled methods and returns their types in their original order.
                status.methods.filter { it.enabled }.map { it.type }
            }
            6 -> {
                val e = o1 as Throwable?
                Logger2.logError(InvestRightPanelViewModel.TAG, "Failed observing ticking data", e)
                Unit
            }
            7 -> {
                val state = o1 as OptionOpenListState
                state.items
            }
            8 -> {
                val e = o1 as Throwable?
                Logger2.logException(PhoneCollectionViewModel.TAG, e)
                Unit
            }
            9 -> {
                val response = o1 as ProfileFieldsResponse
                response.fields
            }
            10 -> {
                o1 as AuthResult?
                TradingPrefs.setEnabled(false)
                Unit
            }
            11 -> {
                // Both outcomes are a Single, so the caller can chain either one in the same way.
                val b = o1 as Boolean
                if (b) {
                    val builder = (CoreServices.requests() as RequestFactory)
                        .create(ProductGovernance::class.java, "get-product-governance-value")
                    // The request builder is set to version "2.0" before build, so the setting
                    // must come before that call.
                    builder.version = "2.0"
                    val request = builder.build()
                    val handler = MappingHandler(4)
                    val wrapper = FunctionWrapper(handler, 8)
                    // The governance response from the request is passed through the wrapped
                    // handler, and the mapped value is what the returned Single emits.
                    io.reactivex.internal.operators.single.SingleMap(request, wrapper)
                } else {
                    // When the flag is false no request is made, and the Single emits SKIP at
                    // once.
                    Single.just(GovernanceViewStatus.SKIP)
                }
            }
            12 -> {
                o1 as IQFragment
                Unit
            }
            13 -> {
                val tick = o1 as AssetGroupTick
                // True only for ticks whose instrument type reports itself as invest.
                tick.instrumentType.isInvest()
            }
            14 -> {
                val e = o1 as Throwable
                Logger2.logError(UserSettingsRepositoryImpl.TAG, "Error when observing user settings", e)
                Unit
            }
            15 -> {
                val e = o1 as Throwable
                Logger2.logError(LeftPanelViewModel.TAG, "Unable to observe closed position", e)
                Unit
            }
            16 -> {
                val e = o1 as Throwable?
                Logger2.logFailure(ForexConfirmationViewModel.TAG, "Error get expiration updates", e)
                Unit
            }
            17 -> {
                val fragment = o1 as IQFragment
                // Opens the sell-more-limit error dialog over the given fragment, with no extra
                // arguments.
                IDialogRouter.getInstance().open(fragment, SellMoreLimitError.navEntry(), null)
                Unit
            }
            else -> {
                // Only the first element of the pair is used, and it must be a BigDecimal.
                val pair = o1 as Pair<*, *>
                // Trailing zeros are dropped, so 1.500 becomes "1.5", and a zero of any scale,
                // such as 0.00, is built as unscaled zero with scale 0 and prints as "0".
                val decimal = pair.component1() as BigDecimal
                (if (decimal.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else decimal.stripTrailingZeros())
                    .toString()
            }
        }
    }
}
