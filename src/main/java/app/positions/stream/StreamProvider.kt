/*
 * A contract for anything that supplies a FlowableSubscribeOn through stream().
 */
package app.positions.stream

import io.reactivex.internal.operators.flowable.FlowableSubscribeOn

interface StreamProvider {
    fun stream(): FlowableSubscribeOn<*>
}
