package invest

import io.reactivex.Flowable

/**
 * The streams an invest panel's state is combined from: [baseFlow], always read first, and two
 * second sources, [alternateFlow] or [defaultFlow], of which the panel picks one.
 */
class CombinedInputs(
    val baseFlow: Flowable<out Any>,
    val alternateFlow: Flowable<out Any>,
    val defaultFlow: Flowable<out Any>,
) {
    /** The first of the streams combined with the panel's trading state: [baseFlow]. */
    val first: Flowable<out Any> get() = baseFlow

    /** The third of the streams combined with the panel's trading state: [alternateFlow]. */
    val third: Flowable<out Any> get() = alternateFlow

    /** The fourth of the streams combined with the panel's trading state: [defaultFlow]. */
    val fourth: Flowable<out Any> get() = defaultFlow
}
