package values

import io.reactivex.Flowable
import io.reactivex.processors.FlowableProcessor
import io.reactivex.processors.PublishProcessor

/** Carries the values the price steppers send (each step sends one) to whoever follows [values]. */
object ValueChannel {
    private val processor: FlowableProcessor<Double> = PublishProcessor.create<Double>().toSerialized()

    /** The values sent from now on. */
    val values: Flowable<Double>
        get() = processor

    @JvmStatic
    fun send(value: Double) {
        processor.onNext(value)
    }
}
