/*
 * Runs one of three unrelated actions chosen by caseIndex, casting target to the type that case
 * expects; a mismatched target throws ClassCastException. Case 0 finishes the indicator's
 * time-left fade-out. Case 1 reads phone analytics from fragment arguments. Any other index builds
 * a loading-state stream of staking settings.
 */
package cashback.ui

import android.os.Build
import android.os.Parcelable
import android.view.View
import app.lambda.FragmentUtils
import com.quavenor.phoneconfirmation.KycPhoneAnalytics
import com.quavenor.phoneconfirmation.input.PhoneInputFragment
import common.LoadingState
import comparisons.EqualityFunction
import compat.BundleParcelables
import mappers.SwitchMapFunction
import rx.FlowableUtils
import rxadapters.BiPredicateAdapter
import rxfunctions.FunctionAdapter
import staking.StakingSettingsHolder

class SwitchFunction0(
    private val target: Any,
    private val caseIndex: Int,
) : Function0<Any?> {

    override fun invoke(): Any? =
        when (caseIndex) {
            0 -> {
                val viewHolder = target as IndicatorHolder
                with(viewHolder.binding) {
                    timeLeft.visibility = View.GONE
                    // Alpha is reset after hiding, because the fade-out left it at 0 and a later
                    // VISIBLE would otherwise stay transparent.
                    timeLeft.alpha = 1f
                }
                Unit
            }
            1 -> {
                val bundle = FragmentUtils.requireArgs(target as PhoneInputFragment)
                // API 33 and later go through BundleParcelables, while older versions read the
                // "ARG_PHONE_ANALYTICS" key directly. The result is null when the parcelable is
                // missing or of another type.
                val parcelable = if (Build.VERSION.SDK_INT >= 33) {
                    BundleParcelables.getParcelable(bundle) as Parcelable?
                } else {
                    bundle.getParcelable<Parcelable>("ARG_PHONE_ANALYTICS")
                }
                parcelable as? KycPhoneAnalytics
            }
            else -> {
                val setting = target as StakingSettingsHolder
                // Repeated equal settings are dropped, and each distinct emission is switch-mapped
                // to a Single, so a newer emission disposes the still-running previous one. The
                // stream is then observed with setting.workers and wrapped in LoadingState with
                // the tracker and the "Staking Setting" label.
                val single = setting.repository.observeSettings()
                    .distinctUntilChanged(BiPredicateAdapter(EqualityFunction(5), 16))
                    .switchMapSingle(FunctionAdapter(SwitchMapFunction(setting, 12), 18))
                val flowable = FlowableUtils.observeWith(setting.workers, single)
                LoadingState.Companion.of(setting.tracker, "Staking Setting", flowable)
            }
        }
}
