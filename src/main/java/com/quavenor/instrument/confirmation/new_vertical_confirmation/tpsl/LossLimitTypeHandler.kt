/*
 * Pushes a non-null loss limit type into the loss limit type component's store; a null type is
 * ignored and an equal value is not written again.
 */
package com.quavenor.instrument.confirmation.new_vertical_confirmation.tpsl

import com.quavenor.LossLimitType
import com.quavenor.instrument.confirmation.new_vertical_confirmation.loss_limit_type.LossLimitTypeComponent

class LossLimitTypeHandler(private val component: LossLimitTypeComponent) : Function1<LossLimitType?, Unit> {

    override fun invoke(type: LossLimitType?) {
        if (type != null) {
            val store = component.getStore()
            if (store.liveType.value != type) {
                store.liveType.value = type
            }
        }
    }
}
