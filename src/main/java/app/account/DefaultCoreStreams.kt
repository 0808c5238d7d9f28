/*
 * Singleton InitialStatesSource. getInitialStatesOnce takes element 0 of a lazily built string
 * stream. Because the default is null, an empty stream makes the Single fail with
 * NoSuchElementException.
 */
package app.account

import com.quavenor.core.rx.livestream.RxLiveStreamSupplier
import streams.StreamSupplierFactory

object DefaultCoreStreams : InitialStatesSource {

    val streamSupplier: Lazy<RxLiveStreamSupplier<String>> = lazy(StreamSupplierFactory(2))

    override fun getInitialStatesOnce(): io.reactivex.internal.operators.flowable.FlowableElementAtSingle<String> =
        io.reactivex.internal.operators.flowable.FlowableElementAtSingle(streamSupplier.value.stream(), 0, null)
}
