/*
 * Acts as one callback class for two unrelated jobs chosen by mode, casting its untyped target and
 * source to what each job needs. In mode 0 the methods state arrives as the argument and the edit
 * flag is read from source, the reverse of EditModeButtonUpdater. Otherwise it fills a signal row
 * from a SignalItem, using the view holder's dots drawable and its bull and bear colors.
 */
package app.withdraw.methods

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.lambda.orFalse
import app.methodchecks.isUnlinkable
import app.withdrawstate.WithdrawMethodsState
import com.quavenor.signals.SignalItemViewHolder
import signals.SignalItem
import signals.SignalItemBinding

// mode 0 updates the edit button state from the methods state; any other mode binds a signal item.
internal class WithdrawButtonBinder(
    val mode: Int,
    val target: Any?,
    val source: Any?
) : (Any?) -> Any {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any {
        when (mode) {
            0 -> {
                val isEditMode = (source as MutableLiveData<*>).value as Boolean
                val state = arg as WithdrawMethodsState?

                val hasUpdatingMethods = state?.warnings?.isNotEmpty().orFalse()
                // The button is visible only when some method is unlinkable and there are no
                // warnings, and a null state hides it.
                val isMethodsRequire = state?.methods?.any { it.isUnlinkable() }.orFalse()

                (target as MediatorLiveData<EditButtonState>).value = EditButtonState(
                    text = if (isEditMode) 2132083586 else 2132083613,
                    isEditMode = isEditMode,
                    isVisible = isMethodsRequire && !hasUpdatingMethods
                )
            }

            else -> {
                val item = arg as SignalItem
                val binding = target as SignalItemBinding

                // Bull items get one icon and color, and all other items get the other.
                val iconRes = if (item.isBull) 2131231494 else 2131231488
                binding.iconImage.setImageResource(iconRes)
                binding.valueText.setText(item.type)
                binding.titleText.setText(item.activeName)
                binding.timeText.setText(item.time)

                val subtitle = binding.subtitleText
                subtitle.setText(item.value)

                val viewHolder = source as SignalItemViewHolder
                val dotsDrawable = viewHolder.dotsDrawable
                // The level is changed and redrawn only when it differs, so rebinding an item with
                // the same level skips that redraw.
                if (dotsDrawable.level != item.level) {
                    dotsDrawable.level = item.level
                    dotsDrawable.invalidateSelf()
                }

                if (item.isBull) {
                    subtitle.setTextColor(viewHolder.bullColor)
                    // The color is written straight into the drawable's paint, so invalidateSelf
                    // is needed for the new color to be drawn.
                    dotsDrawable.paint.color = viewHolder.bullColor
                    dotsDrawable.invalidateSelf()
                } else {
                    subtitle.setTextColor(viewHolder.bearColor)
                    dotsDrawable.paint.color = viewHolder.bearColor
                    dotsDrawable.invalidateSelf()
                }
            }
        }
        return Unit
    }
}
