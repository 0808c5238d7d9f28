package rxutils

import io.reactivex.Flowable
import org.reactivestreams.Publisher

/** Helpers for the Rx processors that view models keep their state in. */
object RxProcessors {
    /** The values of [processor] as a read-only stream, without the processor's own methods. */
    @JvmStatic
    fun <T> asFlowable(processor: Publisher<T>): Flowable<T> = Flowable.fromPublisher(processor).hide()
}
