package Ce

import com.quavenor.core.rx.RetryDelayFunction
import io.reactivex.Flowable
import io.reactivex.functions.Function
import org.reactivestreams.Publisher

/**
 * The retry handler of [RetryDelayFunction] ([kind] 12): each upstream error is answered, after the
 * function's delay, by one signal that lets the stream try again.
 */
class RetryDelayHandler(val function: RetryDelayFunction, val kind: Int) : Function<Throwable, Publisher<Long>> {
    override fun apply(error: Throwable): Publisher<Long> = Flowable.timer(function.delay, function.unit)
}
