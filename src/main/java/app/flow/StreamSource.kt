package app.flow

import io.reactivex.internal.operators.flowable.FlowableMap

/** Something that serves one shared live stream; the app component holds it as its [flows.FlowHolder]. */
interface StreamSource : flows.FlowHolder {

    /** The shared stream; every call gives the same one. */
    fun stream(): FlowableMap<*, *>
}
