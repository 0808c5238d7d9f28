/*
 * Adapts one stored source object to the RxJava Function, BiConsumer and FlowableOnSubscribe
 * interfaces and to the Play Services OnSuccessListener. Each callback casts source to the type
 * that entry point needs and forwards the call to it. Only apply reads selector, which chooses
 * among several casts. The subscribe path treats source as a Bundle and streams the ids stored in
 * it. No field is changed by any call, so one instance can serve repeated invocations.
 */
package app.callbacks3

import android.os.BaseBundle
import android.os.Bundle
import callbacks.CallbackFunction
import com.google.android.gms.tasks.OnSuccessListener
import com.quavenor.deposit.DepositResultHandler
import conversion.ConversionFunction
import json.JsonParser
import app.quavenor.functions.MappingFunction

class DispatchConsumer(@JvmField val source: Any?, @JvmField val selector: Int) : io.reactivex.functions.Function<Any, Any?>, io.reactivex.functions.BiConsumer<Any?, Any?>, io.reactivex.FlowableOnSubscribe<Long>, OnSuccessListener<Any?> {

    /**
     * Ignores selector: source must be a DepositResultHandler, otherwise the cast throws
     * ClassCastException.
     */
    override fun accept(p1: Any?, p2: Any?) {
        (source as DepositResultHandler).invoke(p1, p2)
    }

    override fun apply(p1: Any): Any? {
        val source = this.source
        // Selectors 2 and 8, and any value above 15 or below 0, reach else and treat source as a
        // ConversionFunction. For example, 4 calls MappingFunction.apply and 9 calls
        // DispatchFunction1.invoke.
        return when (selector) {
            0 -> (source as DispatchFunction1).invoke(p1)
            1 -> (source as CallbackFunction).invoke(p1)
            3 -> (source as DispatchFunction1).invoke(p1)
            4 -> (source as MappingFunction).apply(p1)
            5 -> (source as CallbackFunction).invoke(p1)
            6 -> (source as MappingFunction).apply(p1)
            7 -> (source as MappingFunction).apply(p1)
            9 -> (source as DispatchFunction1).invoke(p1)
            10 -> (source as CallbackFunction).invoke(p1)
            11 -> (source as CallbackFunction).invoke(p1)
            12 -> (source as CallbackFunction).invoke(p1)
            13 -> (source as DispatchFunction1).invoke(p1)
            14 -> (source as CallbackFunction).invoke(p1)
            15 -> (source as CallbackFunction).invoke(p1)
            else -> (source as ConversionFunction).invoke(p1)
        }
    }

    // Emits the ids stored in the bundle, falling back to the JSON form
    override fun subscribe(g1: io.reactivex.FlowableEmitter<Long>) {
        val bundle: BaseBundle = source as Bundle
        val longArray = bundle.getLongArray("arg.ids")
        // The long array takes priority, so arg.json is never read when arg.ids is present.
        if (longArray != null) {
            for (value in longArray) {
                g1.onNext(value)
            }
        } else {
            val json = bundle.getString("arg.json")
            // If both keys are missing or parsing yields null, no item is emitted, but the stream
            // still completes below.
            val array = JsonParser.instance().parse(LongArray::class.java, json) as LongArray?
            if (array != null) {
                for (value in array) {
                    g1.onNext(value)
                }
            }
        }
        // Every branch that does not throw ends here, so subscribers always see a finite stream of
        // zero or more ids.
        g1.onComplete()
    }

    /**
     * Like accept, this ignores selector and needs a CallbackFunction source.
     */
    override fun onSuccess(p1: Any?) {
        (source as CallbackFunction).invoke(p1)
    }
}
