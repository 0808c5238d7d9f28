/*
 * Exposes one stream, typed as RxJava's internal FlowableMap with unspecified element types.
 */
package app.account

interface LiveStreamProvider {

    fun getStream(): io.reactivex.internal.operators.flowable.FlowableMap<*, *>
}
