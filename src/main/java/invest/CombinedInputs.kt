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
)
