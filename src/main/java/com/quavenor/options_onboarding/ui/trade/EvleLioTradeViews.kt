package com.quavenor.options_onboarding.ui.trade

import android.view.View
import android.view.ViewStub
import android.widget.TextView
import androidx.core.view.isVisible
import chart.GLChartBinder
import com.quavenor.core.ui.fragment.IQFragment
import databinding.OptionsOnboardingTradeBinding
import steps.OptionsOnboardingStepsUseCase
import java.util.Locale
import java.util.concurrent.TimeUnit

/** Holds the view of the investment chooser once its stub is inflated. */
class ZaldaLiaHolder {
    var view: View? = null
}

/** Writes the time left to the practice deal's expiration as minutes and seconds, e.g. 01:05. */
class TimeFormatter {
    fun format(millis: Long): String {
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millis)
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millis) % 60
        return String.format(Locale.US, "%02d:%02d", minutes, seconds)
    }
}

/** Shows and hides the practice trade's views with a fade. */
class EvleLioAnimationHelper {
    fun show(view: View) {
        if (view.isVisible) return
        view.alpha = 0f
        view.isVisible = true
        view.animate().alpha(1f).setDuration(DURATION).start()
    }

    fun hide(view: View) {
        view.isVisible = false
    }

    companion object {
        const val DURATION = 200L
    }
}

/** The view of a chooser's [stub]: inflated the first time it is needed, when the stub has a layout; null otherwise. */
private fun chooserView(stub: ViewStub, current: View?): View? =
    current ?: if (stub.layoutResource != 0 && stub.parent != null) stub.inflate() else null

/** Opens and closes the investment chooser as the step asks. */
class Investment(
    private val holder: ZaldaLiaHolder,
    private val stub: ViewStub,
    private val fragment: IQFragment,
    private val model: EvleLioTradeViewModel,
    private val animations: EvleLioAnimationHelper,
) : (EvleLioChooserState) -> Unit {
    override fun invoke(state: EvleLioChooserState) {
        val view = chooserView(stub, holder.view)?.also { holder.view = it } ?: return
        if (state.investmentOpen && fragment.isAdded) {
            (view as? TextView)?.text = model.quantityText.value
            animations.show(view)
        } else {
            animations.hide(view)
        }
    }
}

/** Opens and closes the expiration chooser as the step asks; it shows the deal's expiration text. */
class Expiration(
    private val timeFormatter: TimeFormatter,
    private val stub: ViewStub,
    private val fragment: IQFragment,
    private val model: EvleLioTradeViewModel,
    private val animations: EvleLioAnimationHelper,
) : (EvleLioChooserState) -> Unit {
    private var view: View? = null

    override fun invoke(state: EvleLioChooserState) {
        val shown = chooserView(stub, view)?.also { view = it } ?: return
        if (state.expirationOpen && fragment.isAdded) {
            (shown as? TextView)?.text = model.expirationText.value ?: timeFormatter.format(0L)
            animations.show(shown)
        } else {
            animations.hide(shown)
        }
    }
}

/** Shows the step controls that a view state allows. */
class ViewStateHandler {
    fun render(binding: OptionsOnboardingTradeBinding, state: EvleLioViewState, isLast: Boolean) {
        val controls = binding.controls
        controls.backBtn.isVisible = state.canGoBack
        controls.nextBtn.isVisible = state.canGoNext
        controls.restartBtn.isVisible = isLast
        controls.interfaceTourBtn.isVisible = isLast
    }
}

/** Renders each view state of [model] on [binding]'s controls. */
class ViewStateObserver(
    private val handler: ViewStateHandler,
    private val binding: OptionsOnboardingTradeBinding,
    private val model: EvleLioTradeViewModel,
    private val steps: OptionsOnboardingStepsUseCase,
) : (EvleLioViewState) -> Unit {
    override fun invoke(state: EvleLioViewState) {
        handler.render(binding, state, steps.isLast(state.step))
        binding.skipTutorialBtn.isVisible = model.evleLio.visibility && !steps.isLast(state.step)
    }
}

/** Keeps the controls from taking clicks while the screen moves between steps. */
class EvleLioContextLifecycleHandler {
    fun setInteractive(binding: OptionsOnboardingTradeBinding, interactive: Boolean) {
        val controls = binding.controls
        controls.nextBtn.isEnabled = interactive
        controls.backBtn.isEnabled = interactive
        controls.restartBtn.isEnabled = interactive
        controls.interfaceTourBtn.isEnabled = interactive
        binding.skipTutorialBtn.isEnabled = interactive
    }
}

/** Follows the moves between steps: the controls wait while one runs, and the chart fades back in after it. */
class GlobalTransitionsHandler(
    private val handler: EvleLioContextLifecycleHandler,
    private val binding: OptionsOnboardingTradeBinding,
    private val animations: EvleLioAnimationHelper,
) : (Boolean) -> Unit {
    override fun invoke(running: Boolean) {
        handler.setInteractive(binding, !running)
        if (!running) animations.show(binding.glGraphView)
    }
}

/** Shows the screen's view, or hides it, as [visibility] says. */
fun IQFragment.renderAccordingVisibility(visibility: Boolean) {
    view?.isVisible = visibility
}

/** Lets [binder] run the chart while this screen's view is resumed. */
fun IQFragment.addChartBinder(binder: GLChartBinder) {
    viewLifecycleOwner.lifecycle.addObserver(binder)
}
