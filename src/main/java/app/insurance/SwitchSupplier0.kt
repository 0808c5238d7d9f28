/*
 * A caseIndex-dispatched supplier with three cases. It builds the insurance repository's response
 * state stream, republishes a keyboard model's current value, or constructs the signals asset
 * filter popup. Indices 0 and 1 are matched exactly, and every other index builds the popup.
 */
package app.insurance

import app.lambda.BindingInflater
import app.lambda.ViewUtils
import auth.SocketConnectionState
import android.view.View
import com.quavenor.R
import com.quavenor.core.ui.widget.window.OptionsWindow
import com.quavenor.insurance.data.InsuranceRepositoryImpl
import com.quavenor.keyboard.KeyboardAdapter
import com.quavenor.keyboard.KeyboardModel
import com.quavenor.signals.SignalsFragment
import helpers.Comparer
import io.reactivex.internal.functions.Functions
import signals.SignalFilterClickListener
import signalsui.SignalsPopupBinding

class SwitchSupplier0(val target: Any?, val caseIndex: Int) : Function0<Any> {
    override fun invoke(): Any {
        return when (caseIndex) {
            0 -> {
                val repository = target as InsuranceRepositoryImpl
                // concatWith subscribes to the continuous response stream only after the single
                // value has been emitted and completed, so the snapshot always comes first.
                val responses = repository.api.getResponseSingle().toFlowable().concatWith(repository.api.getResponses())
                // Consecutive responses that Comparer.DEFAULT judges equal are dropped, so a
                // stream item matching the snapshot is not passed on twice.
                val distinct = io.reactivex.internal.operators.flowable.FlowableDistinctUntilChanged(responses, Functions.identity(), Comparer.DEFAULT)
                SocketConnectionState.Factory.from(repository.stateStore, InsuranceRepositoryImpl.TAG, distinct)
            }
            1 -> {
                val adapter = target as KeyboardAdapter
                val viewModel = adapter.state.source
                // postValue allows this to run off the main thread. The value reaches observers on
                // the main thread.
                adapter.state.liveData.postValue((viewModel as KeyboardModel).currentValue())
                Unit
            }
            else -> {
                val window = OptionsWindow()
                val fragment = target as SignalsFragment
                val binding = BindingInflater.inflate(fragment, R.layout.signals_popup_asset, null, false) as SignalsPopupBinding
                // One listener shared by the three items receives both the fragment and the
                // window, so a click can act on the fragment and the popup.
                val clickListener = SignalFilterClickListener(fragment, window)
                binding.firstItem.setOnClickListener(clickListener)
                binding.secondItem.setOnClickListener(clickListener)
                binding.fourthItem.setOnClickListener(clickListener)

                val view: View = binding.root
                // The view must be measured before setup. Without this step, measuredWidth and
                // measuredHeight are still 0 and the window would get a zero size.
                ViewUtils.measure(view, null, null)
                window.setup(view.measuredWidth, view, view.measuredHeight)

                window
            }
        }
    }
}
