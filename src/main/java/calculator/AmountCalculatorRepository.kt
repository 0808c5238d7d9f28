package calculator

import io.reactivex.Flowable

/** What the amount calculator keeps: here, whether the amount input is shown. */
interface AmountCalculatorRepository {
    /** Whether the amount input is shown, now and on each change. */
    fun visibilityProcessor(): Flowable<Boolean>
}
