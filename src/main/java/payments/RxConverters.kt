package payments

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.ObservableSource

/** Turns the payment screens' Observable streams into Flowables. */
object RxConverters {

    /** [source] as a Flowable that keeps only the latest value while the subscriber is slow. */
    @JvmStatic
    fun <T : Any> toFlowable(source: ObservableSource<T>): Flowable<T> =
        io.reactivex.Observable.wrap(source).toFlowable(BackpressureStrategy.LATEST)
}
