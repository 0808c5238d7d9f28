/*
 * Bundles three unrelated callbacks into one Function1, and the constructor's kind chooses the
 * branch. Kind 0 builds a Single that looks up the margin asset's right-hand currency and maps it
 * with a quantity and exchange rates. Kind 1 opens a KYC requirement bottom sheet. Every other
 * kind handles a tap on a withdraw method view. The owner, context and payload fields carry the
 * objects each branch needs and are cast on every call, so pairing a kind with the wrong objects
 * throws ClassCastException only when invoked.
 */
package app.functions3

import android.os.Bundle
import android.view.View
import com.quavenor.TooltipHelper
import com.quavenor.core.microservices.exchangerates.ExchangeRateResponse
import com.quavenor.core.microservices.kyc.response.requirement.KycRequirement
import com.quavenor.core.microservices.trading.response.asset.MarginAsset
import com.quavenor.core.microservices.withdraw.response.adapter.CommonBaseWithdrawMethod
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry
import com.quavenor.instrument.confirmation.new_vertical_confirmation.quantity.QuantityViewModel
import com.quavenor.kyc.KycCaller
import com.quavenor.kyc.navigator.KycNavigatorFragment
import com.quavenor.kyc.navigator.KycRequirementNavigation
import com.quavenor.kyc.requirement_bottomsheet.RequirementFragment
import com.quavenor.kyc.requirement_bottomsheet.RequirementParams
import com.quavenor.withdraw.MethodWarningArgs
import com.quavenor.withdraw.WithdrawLimitReasonDialog
import com.quavenor.withdraw.WithdrawNavigation
import com.quavenor.withdraw.methods.WithdrawMethodsFragment
import com.quavenor.withdraw.navigator.MethodAlertData
import extensions.ClassNames
import extensions.FragmentExtensions
import methods.MethodTooltips
import ui.TooltipHelperProvider
import java.math.BigDecimal
import kotlin.Unit
import kotlin.jvm.functions.Function1

/**
 * The untyped owner, context and payload let one class serve every kind, and the casts in invoke
 * fix their real types per kind.
 */
class ActionFunction(private val owner: Any,
                     private val context: Any?,
                     private val kind: Int,
                     private val payload: Any?) : Function1<Any, Any> {

    override fun invoke(p1: Any): Any {
        // Any kind other than 0 or 1, negatives included, reaches the withdraw-method branch.
        return when (kind) {
            0 -> {
                val rates2 = p1 as ExchangeRateResponse
                val instrument = owner as QuantityViewModel
                val asset = context as MarginAsset
                val quantity = payload as BigDecimal
                // The currency lookup is subscribed on RxSchedulers.background, and its result is
                // mapped by a MixedFunction holding the quantity and rates, wrapped in
                // DispatchingFunction0 with kind 0. The Single is returned without being
                // subscribed.
                io.reactivex.internal.operators.single.SingleMap(
                    instrument.currencyRepository.getCurrency(asset.currencyRight)
                        .subscribeOn(RxSchedulers.background),
                    DispatchingFunction0(MixedFunction(0, quantity, rates2), 0)
                )
            }

            1 -> {
                val fragment = p1 as IQFragment

                val navigator = owner as KycRequirementNavigation
                val caller = context as KycCaller
                val requirement = payload as KycRequirement
                val params = RequirementParams(caller, requirement)
                // RequirementParams goes into the bundle as a Parcelable under "params", and the
                // entry is tagged with the name from ClassNames.getName.
                val requirementFragmentEntry = NavigatorEntry.from(RequirementFragment::class.java, Bundle().apply {
                    putParcelable("params", params)
                }, ClassNames.getName(RequirementFragment::class))

                // The entry is pushed on the navigator that getOtherNavigator finds from the
                // fragment passed in, with false as the second argument.
                KycNavigatorFragment.getOtherNavigator(fragment).navigate(requirementFragmentEntry, false)
                Unit
            }

            else -> {
                val view = p1 as View

                val method = owner as CommonBaseWithdrawMethod
                val parent = context as WithdrawMethodsFragment
                val data = payload as MethodAlertData?
                when {
                    // The order of checks decides the outcome. A disabled method only shows a
                    // tooltip, even when alert data is present. An enabled method with alert data
                    // opens the limit dialog. Only a method with neither is selected.
                    method.isDisabled -> {
                        (FragmentExtensions.getHostFragment(parent) as? TooltipHelperProvider)?.getTooltipHelper()?.let { helper ->
                            val tooltipContainer = parent.binding.root
                            // The tooltip is anchored to the tapped view inside the fragment's
                            // root and shows disabledReason, or a string resource when that is
                            // null. If the host fragment is not a TooltipHelperProvider or yields
                            // no helper, the tap does nothing.
                            helper.show(
                                tooltipContainer,
                                view,
                                method.disabledReason ?: parent.getString(2132084756),
                                TooltipHelper.Position.TOP,
                                MethodTooltips.style,
                                widthRes = 2131165634
                            )
                        }
                    }

                    // The title is resolved only when present and otherwise stays null, while the
                    // message is always resolved against the fragment's resources. The dialog
                    // entry is navigated with true.
                    data != null -> {
                        WithdrawNavigation.getNavigatorFragment(parent)
                            .getNavigator()
                            .navigate(
                                WithdrawLimitReasonDialog.navEntry(
                                    MethodWarningArgs(
                                        data.title?.resolve(parent.resources),
                                        data.message.resolve(parent.resources),
                                        data.buttonMode,
                                        data.kycStepType
                                    )
                                ), true
                            )
                    }

                    else -> {
                        parent.selectMethod(method)
                    }
                }
                Unit
            }
        }
    }

}
