package app.flow

import io.reactivex.internal.operators.flowable.FlowableMap

/** Something that serves one shared live stream. */
interface StreamSource {

    /** The shared stream; every call gives the same one. */
    fun stream(): FlowableMap<*, *>
}
