package visibility

import io.reactivex.Flowable

/** Tells whether an input of the deal panel is shown. */
interface InputVisibilityProvider {
    /** Whether the input is shown, now and on each change. */
    fun visibilityProcessor(): Flowable<Boolean>
}
