/*
 * Applies an observed value to one of four screens, chosen by the integer kind given at
 * construction. The untyped target is cast to the binding or fragment its branch expects, so kind
 * and target must be paired correctly or the cast throws. Every branch ignores a null value. Kinds
 * 0 to 2 copy state into views, and any other kind shows or removes a bottom sheet.
 */
package app.ui.bindings2

import app.layout.bindings.KycBinding
import app.lambda.invisible
import app.lambda.lavaHide
import app.lambda.obtainFragmentManager
import app.lambda.setTextAuto
import app.lambda.setVisibilityAuto
import androidx.core.view.isVisible
import com.google.common.base.Optional
import com.quavenor.zenmerio.R
import com.quavenor.zenmerio.constructor.InputSelectBottomSheet
import com.quavenor.zenmerio.info.IndicatorInfoFragment
import com.quavenor.core.microservices.configuration.response.Country
import com.quavenor.kyc.tin.KycTinFragment
import com.quavenor.withdraw.multi_balance.WithdrawWelmeTiaBanner
import com.quavenor.withdraw.navigator.WithdrawNavigatorFragment

/**
 * The target is fixed for the lifetime of the object, while the value changes on each call.
 */
class ScreenStateLambda(
    private val fromCannotBeChangingDuringCall: Any,
    private val kind: Int
) : kotlin.jvm.functions.Function1<Any?, Unit> {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                if (arg != null) {
                    val state = arg as ButtonState
                    val binding = fromCannotBeChangingDuringCall as KycBinding
                    // setVisibilityAuto is applied to both the button and its progress view, so
                    // each can be shown independently of the other.
                    binding.kycButtonLayout.kycButton.setVisibilityAuto(state.visible)
                    binding.kycButtonLayout.kycButton.isEnabled = state.enabled
                    binding.kycButtonLayout.kycButtonText.setText(state.text)
                    binding.kycButtonLayout.kycButtonProgress.setVisibilityAuto(state.showProgress)
                }
            }

            1 -> {
                if (arg != null) {
                    // An empty Optional yields null, which takes the else branch.
                    val country = (arg as Optional<Country>).orNull()
                    val fragment = fromCannotBeChangingDuringCall as KycTinFragment
                    if (country != null) {
                        fragment.setCountry(country)
                    } else {
                        // With no country, the loading indicator is hidden and the error view is
                        // made invisible. The country field is left for the user to fill.
                        fragment.countryBinding.countryProgress.lavaHide()
                        fragment.countryBinding.countryLocationError.invisible()
                    }
                }
            }

            2 -> {
                if (arg != null) {
                    val fragment = fromCannotBeChangingDuringCall as WithdrawNavigatorFragment
                    val banner = arg as WithdrawWelmeTiaBanner
                    // The banner's own visible flag drives the root view, so the text is updated
                    // even while the banner is hidden.
                    fragment.binding.welmeTiaBanner.root.isVisible = banner.visible
                    fragment.binding.welmeTiaBanner.withdrawWelmeTiaText.setTextAuto(banner.text)
                }
            }

            else -> {
                // Any kind other than 0, 1 or 2 lands here, and the value must be a Boolean
                // loading flag.
                if (arg != null) {
                    val isLoading = arg as Boolean
                    val fragment = fromCannotBeChangingDuringCall as IndicatorInfoFragment
                    if (isLoading) {
                        // Checking the tag first stops a repeated true value from stacking a
                        // second sheet. commitNowAllowingStateLoss commits synchronously, so the
                        // next lookup already sees the sheet.
                        if (fragment.obtainFragmentManager().findFragmentByTag(InputSelectBottomSheet.TAG) == null) {
                            fragment.obtainFragmentManager().beginTransaction().run {
                                add(R.id.indicatorDetailsSheetFrame, InputSelectBottomSheet(), InputSelectBottomSheet.TAG)
                                commitNowAllowingStateLoss()
                            }
                        }
                    } else {
                        (fragment.obtainFragmentManager().findFragmentByTag(InputSelectBottomSheet.TAG) as? InputSelectBottomSheet)
                            ?.let {
                                // A sheet is removed only when one with this tag and type is
                                // found, so false without a sheet does nothing.
                                fragment.obtainFragmentManager().beginTransaction().run {
                                    remove(it)
                                    commitNowAllowingStateLoss()
                                }
                            }

                    }
                }
            }
        }

    }
}
