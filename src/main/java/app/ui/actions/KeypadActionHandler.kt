/*
 * Adapts a numeric keypad and a family of Rx mapping functions onto a single object whose
 * behaviour depends on what target it wraps and on the kind code. As a keypad listener, it replays
 * each key press into the chart panel's input field and then broadcasts the resulting price. As an
 * Rx Function, it forwards each value to the wrapped target and casts the result to the type that
 * kind expects.
 */
package app.ui.actions

import app.callbacks5.PortfolioRxHandler
import app.feedback.KeyFeedback
import app.functions3.MultiStepFunction
import app.portfolio.schedule.ChartPanelViewModel
import io.reactivex.functions.Function
import com.quavenor.PendingPrice
import com.quavenor.zenmerio.ChartUpdateFunction
import com.quavenor.core.microservices.economiccalendar.response.CalendarEventInfo
import com.quavenor.core.util.Optional
import com.quavenor.hor.IQApp
import com.quavenor.widget.numpad.SmallNumPad
import io.reactivex.CompletableSource
import org.reactivestreams.Publisher

class KeypadActionHandler(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : Function<Any, Any>, SmallNumPad.KeyListener {

    /**
     * Requires the target to be a ChartPanelViewModel. The cast throws for any other target.
     */
    override fun onKeyClick(i: Int) {
        (target as ChartPanelViewModel).run {
            // The pristine flag is cleared before the key reaches the input, so the first
            // keystroke marks the panel as edited.
            if (isPristine) {
                markPristine(false)
            }

            // Both a down and an up event are dispatched so the input field sees a complete key
            // press.
            val keyDown = android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, i)
            val keyUp = android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, i)
            binding.input.dispatchKeyEvent(keyDown)
            binding.input.dispatchKeyEvent(keyUp)

            // The delete key passes 3.0 to KeyFeedback.play, and every other key passes 1.0.
            val delta = if (i == android.view.KeyEvent.KEYCODE_DEL) 3.0 else 1.0

            KeyFeedback.play(delta)

            // The price is read after the key events, so it reflects the edited input. A null
            // price falls back to PendingPrice.market.
            val activeId = currentPrice()
            IQApp.bus().post(ChartPanelViewModel.PriceChangedEvent(activeId, false))
            priceListener.onPriceChanged(if (activeId == null) PendingPrice.market else PendingPrice(activeId, true, false))
        }
    }

    /**
     * The kind selects which type to cast the target to and which type the result must have. A
     * mismatch in either cast throws ClassCastException.
     */
    override fun apply(p1: Any): Any {
        val owner = target

        return when (kind) {
            0 -> {
                return (owner as ViewModelAction).invoke(p1) as CompletableSource
            }

            1 -> {
                return (owner as MultiStepFunction).invoke(p1) as CalendarEventInfo
            }

            2 -> {
                return (owner as PortfolioRxHandler).invoke(p1) as Int
            }

            4 -> {
                return (owner as MultiStepFunction).invoke(p1) as List<*>
            }

            5 -> {
                return (owner as ChartUpdateFunction).invoke(p1) as CompletableSource
            }

            6 -> {
                return (owner as MultiStepFunction).invoke(p1) as Long
            }

            7 -> {
                return (owner as ViewModelAction).invoke(p1) as Optional<*>
            }

            8 -> {
                return (owner as ViewModelAction).invoke(p1) as Publisher<*>
            }

            9 -> {
                return (owner as ViewModelAction).invoke(p1) as Publisher<*>
            }

            else -> {
                // Any kind without its own branch, including 3, ends up here.
                return (owner as MultiStepFunction).invoke(p1) as Publisher<*>
            }
        }
    }
}
