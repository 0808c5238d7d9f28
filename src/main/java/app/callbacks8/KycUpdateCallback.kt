/*
 * Five callbacks chosen by kind: chart type data, KYC button state, a TIN country selector,
 * availability pushed into a MediatorLiveData, and an option quote lookup wrapped as a Flowable.
 * The view-binding branches skip null values. The last two cast value directly and return Unit or
 * a Flowable.
 */
package app.callbacks8

import androidx.lifecycle.MediatorLiveData
import app.availability.AvailabilityResult
import app.ui.bindings2.ButtonState2
import app.chart.ChartTypeState
import app.controls.KycButtonController
import app.lambda.ViewUtils
import com.quavenor.core.microservices.kyc.response.TinSettingsCountrySelector
import com.quavenor.core.microservices.trading.response.OptionQuote
import com.quavenor.fragment.trade.TradeFragment
import com.quavenor.kyc.tin.KycTinFragment

class KycUpdateCallback(@JvmField val target: Any, @JvmField val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                if (value != null) {
                    // chartTypeView may be null, in which case the data is dropped.
                    val data = value as ChartTypeState
                    (target as TradeFragment).chartTypeView?.setData(data)
                }
                Unit
            }
            1 -> {
                if (value != null) {
                    val state = value as ButtonState2
                    val binding = (target as KycButtonController).binding
                    val button = binding.kycButton
                    // Visibility, enabled flag and text are applied together. Label and progress
                    // are mutually exclusive; for example, showProgress true hides the label and
                    // shows the spinner.
                    ViewUtils.setVisible(button, state.visible)
                    button.isEnabled = state.enabled
                    binding.kycButtonText.text = state.text
                    val showProgress = state.showProgress
                    ViewUtils.setVisible(binding.kycButtonText, !showProgress)
                    ViewUtils.setVisible(binding.kycButtonProgress, showProgress)
                }
                Unit
            }
            2 -> {
                if (value != null) {
                    val selector = value as TinSettingsCountrySelector
                    val binding = (this.target as KycTinFragment).countryBinding
                    binding.countryName.text = selector.title()
                    // The title is set either way; only the container's visibility follows
                    // isShown.
                    ViewUtils.setVisible(binding.countryContainer, selector.isShown())
                }
                Unit
            }
            3 -> {
                // Unlike the null-checked branches, a null value here fails on the cast.
                val isAvailable = (value as AvailabilityResult).isAvailable()
                @Suppress("UNCHECKED_CAST")
                val liveData = target as MediatorLiveData<Boolean>
                liveData.value = isAvailable
                Unit
            }
            else -> {
                // Looks up the quote under the target key. A missing or null entry gives an empty
                // Flowable that completes without items; otherwise the Flowable emits that one
                // quote.
                val quote = (value as Map<*, *>)[target as String] as OptionQuote?
                val flowable = if (quote != null) {
                    io.reactivex.Flowable.just(quote)
                } else {
                    io.reactivex.Flowable.bufferSize()
                    io.reactivex.internal.operators.flowable.FlowableEmpty.INSTANCE
                }
                flowable
            }
        }
    }
}
