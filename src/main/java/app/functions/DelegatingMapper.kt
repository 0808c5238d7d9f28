/*
 * Adapts a function-like delegate to RxJava's Function and Predicate interfaces. In apply, the
 * code t picks both the type the delegate is cast to and the type its result is cast to. A wrong
 * pairing throws ClassCastException when the stream emits, not when the mapper is built. test
 * ignores t: it always treats the delegate as a ResultMapper and expects a Boolean.
 */
package app.functions

import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import app.converters.ConvertFunction
import app.mappers.MappingFunction
import app.results.ResultState
import app.transforms.TransformFunction
import com.quavenor.kyc.document.upload.poa.PoaUploadDocument
import com.quavenor.portfolio.details.ScreenAction
import kotlin.Pair

@Suppress("UseCheckOrError")
class DelegatingMapper(val delegate: Any, val t: Int) : Function<Any, Any>,
    Predicate<Any> {
    override fun apply(p0: Any): Any {
        // Codes 5 and 9 have no branch of their own, so they use the else branch, which expects a
        // MappingFunction that returns a List.
        return when (t) {
            0 -> (delegate as ListFunction).invoke(p0) as List<*>
            1 -> (delegate as MappingFunction).invoke(p0) as ScreenAction
            2 -> (delegate as TransformFunction).invoke(p0) as List<*>
            3 -> (delegate as ConvertFunction).invoke(p0) as ResultState
            4 -> (delegate as MappingFunction).invoke(p0) as Pair<*, *>
            6 -> (delegate as ResultMapper).invoke(p0) as io.reactivex.SingleSource<*>
            7 -> (delegate as ResultMapper).invoke(p0) as Boolean
            8 -> (delegate as ConvertFunction).invoke(p0) as PoaUploadDocument
            10 -> (delegate as MappingFunction).invoke(p0) as io.reactivex.CompletableSource
            11 -> (delegate as MappingFunction).invoke(p0) as ResultState
            12 -> (delegate as TransformFunction).invoke(p0) as Pair<*, *>
            13 -> (delegate as ResultMapper).invoke(p0) as List<*>
            else -> (delegate as MappingFunction).invoke(p0) as List<*>
        }
    }

    override fun test(p0: Any): Boolean {
        return (delegate as ResultMapper).invoke(p0) as Boolean
    }
}
