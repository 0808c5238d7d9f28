package ze

import com.quavenor.core.CoreServices
import com.quavenor.core.util.AmountFormatter
import com.quavenor.instrument.quantitytools.QuantityStreams
import com.quavenor.instrument.quantitytools.panel.QuantityPanelValueUseCaseImpl
import java.text.DecimalFormatSymbols

/**
 * The keys of the quantity keyboard of [repo]'s asset besides the digits: they edit the quantity
 * typed in [valueUseCase]. The increment key adds the smallest deal's quantity; reset goes back
 * to it.
 */
class KeyboardButtonsUseCase(
    private val repo: QuantityStreams,
    private val valueUseCase: QuantityPanelValueUseCaseImpl,
) {
    /** The smallest quantity that may be traded. */
    private val step: Double get() = repo.limits.min.value

    private val typed: String get() = valueUseCase.textValue.value.orEmpty()

    fun getIncrementLabel(): String = "+" + AmountFormatter.format(step)

    fun getDecimalLabel(): String = DecimalFormatSymbols.getInstance().decimalSeparator.toString()

    fun getDoneLabel(): String = CoreServices.getString(android.R.string.ok)

    /** The quantity that reset goes back to. */
    fun getResetLabel(): String = AmountFormatter.format(step)

    /** Removes the last character typed. */
    fun onDelete() {
        if (typed.isNotEmpty()) valueUseCase.update(typed.dropLast(1))
    }

    /** Keeps the typed quantity, brought within the limits, and closes the keyboard. */
    fun onConfirm() {
        val value = repo.limits.convert(typed.replace(getDecimalLabel(), ".").toDoubleOrNull() ?: step)
        valueUseCase.update(value.toString())
        onClose()
    }

    /** Goes back to the smallest deal's quantity. */
    fun onReset() {
        valueUseCase.update(step.toString())
    }

    /** Tells the quantity's listeners that the keyboard is gone. */
    fun onClose() {
        repo.quantityManager.getActiveState().onNext(false)
    }
}
