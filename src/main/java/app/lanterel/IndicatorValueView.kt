package app.lanterel

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.core.util.AmountFormatter

/**
 * An amount of the trade room's indicators: a new amount is counted up or down to from the one
 * shown, formatted in its currency all the way.
 */
class IndicatorValueView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : TextView(context, attrs) {

    /** The amount shown, or being counted to; null before the first one. */
    var value: Double? = null
        private set

    private var animator: ValueAnimator? = null

    /** Shows [newValue] in [currency], counting to it from the amount shown before. */
    fun animateValue(newValue: Double, currency: Currency) {
        animator?.cancel()
        val from = value
        value = newValue
        if (from == null || from == newValue) {
            text = AmountFormatter.formatAmount(newValue, currency)
            return
        }
        animator = ValueAnimator.ofFloat(from.toFloat(), newValue.toFloat()).apply {
            duration = ANIMATION_DURATION_MS
            addUpdateListener { text = AmountFormatter.formatAmount((it.animatedValue as Float).toDouble(), currency) }
            // The last frame shows the exact amount, not the float it was counted with.
            addListener(object : android.animation.AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: android.animation.Animator) {
                    text = AmountFormatter.formatAmount(newValue, currency)
                }
            })
            start()
        }
    }

    companion object {
        /** How long counting to a new amount takes. */
        const val ANIMATION_DURATION_MS = 300L
    }
}
