/*
 * A Kotlin function reference: invoking it with a list calls ConditionsAssetViewModel.addItems on
 * its receiver, cast to ConditionsAssetViewModel, with that list.
 */
package com.quavenor.asset_info.conditions

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class LoadScheduleItems3(arity: Int, owner: Any, declaringClass: Class<*>?, name: String, signature: String, trueFlags: Int) :
    FunctionReferenceImpl(arity, owner, declaringClass, name, signature, trueFlags), Function1<List<Any>, Any?> {
    override fun invoke(p1: List<Any>) {
        ConditionsAssetViewModel.addItems(receiver as ConditionsAssetViewModel, p1)
    }
}
