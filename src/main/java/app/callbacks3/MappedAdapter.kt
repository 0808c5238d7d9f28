/*
 * Wraps a source object as one of four RxJava callback shapes, and the type number decides which
 * class the source is cast to. apply forwards a value to the source's invoke, and the two test
 * methods compare or filter through it. subscribe builds a Single that yields a stored token or
 * requests one. The source must match both the interface method in use and the type number, or a
 * ClassCastException follows.
 */
package app.callbacks3

import app.functions2.ForwardingAdapter
import app.functions2.MappingFunction
import com.google.firebase.messaging.FirebaseMessaging
import comparison.PairComparison
import app.callbacks5.RxDispatchCallbackTwo
import app.instruments.functions.ExpirationEqualityCheck
import app.actions2.MixedEventFunction
import app.actions2.MixedMappingFunction
import instruments.EventAdapter
import app.callbacks4.MultiFunction
import app.callbacks4.ResponseMapper
import app.callbacks9.MarkupQuoteFetcher
import tokens.TokenStorage

/**
 * Adapter whose behaviour is selected by [type].
 */
class MappedAdapter(val source: Any, val type: Int) :
    io.reactivex.functions.Function<Any, Any?>,
    io.reactivex.functions.BiPredicate<Any, Any>,
    io.reactivex.SingleOnSubscribe<Any>,
    io.reactivex.functions.Predicate<Any> {

    /**
     * Type numbers with no branch here, such as 3, 6, 12 and 26, fall to the FunctionMapper cast.
     */
    override fun apply(data: Any): Any? = when (type) {
        0 -> (source as FunctionMapper).invoke(data)
        1 -> (source as MixedEventFunction).invoke(data)
        2 -> (source as MultiFunction).invoke(data)
        4 -> (source as MixedEventFunction).invoke(data)
        5 -> (source as MarkupQuoteFetcher).invoke(data)
        7 -> (source as EventAdapter).invoke(data)
        8 -> (source as FunctionMapper).invoke(data)
        9 -> (source as FunctionMapper).invoke(data)
        10 -> (source as FunctionMapper).invoke(data)
        11 -> (source as MixedEventFunction).invoke(data)
        13 -> (source as FunctionMapper).invoke(data)
        14 -> (source as MixedEventFunction).invoke(data)
        15 -> (source as MixedEventFunction).invoke(data)
        16 -> (source as MixedEventFunction).invoke(data)
        17 -> (source as MixedEventFunction).invoke(data)
        18 -> (source as MixedEventFunction).invoke(data)
        19 -> (source as MixedEventFunction).invoke(data)
        20 -> (source as FunctionMapper).invoke(data)
        21 -> (source as MappingFunction).invoke(data)
        22 -> (source as MixedEventFunction).invoke(data)
        23 -> (source as FunctionMapper).invoke(data)
        // The mapper runs only for its side effect: its result is dropped and true is returned
        // every time.
        24 -> (source as MixedEventFunction).invoke(data)
        25 -> {
            (source as FunctionMapper).invoke(data)
            true
        }
        27 -> (source as ResponseMapper).invoke(data)
        else -> (source as FunctionMapper).invoke(data)
    }

    /**
     * Only type 3 compares with ExpirationEqualityCheck (two kept margin instruments, as their views); every other type uses PairComparison.
     * Both results are cast to Boolean.
     */
    override fun test(value1: Any, value2: Any): Boolean = when (type) {
        3 -> (source as ExpirationEqualityCheck).invoke(app.margin.MarginAssetMapper(null, 2).invoke(value1) as com.quavenor.instruments.InstrumentMapper, app.margin.MarginAssetMapper(null, 2).invoke(value2) as com.quavenor.instruments.InstrumentMapper)
        else -> (source as PairComparison).invoke(value1, value2) as Boolean
    }

    /**
     * The source's result must be a Boolean, or the cast throws.
     */
    override fun test(payload: Any): Boolean = (source as RxDispatchCallbackTwo).invoke(payload) as Boolean

    override fun subscribe(emitter: io.reactivex.SingleEmitter<Any>) {
        val storage = source as TokenStorage
        // The token is read on every subscription, not once per adapter.
        val optional = storage.readToken()
        if (optional.isPresent()) {
            // The Optional itself is emitted, not the token inside it.
            emitter.onSuccess(optional)
        } else {
            // No stored token yet, so request one from Firebase
            val task = FirebaseMessaging.getInstance().token
            // Nothing is emitted here. The storage and emitter go to the success handler and the
            // emitter goes to the failure handler, which are left to end the Single.
            task.addOnSuccessListener(CallbackAdapter(MixedMappingFunction(3, storage, emitter), 5))
            task.addOnFailureListener(ForwardingAdapter(emitter, 3))
        }
    }
}
