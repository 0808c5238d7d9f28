/*
 * One object adapts a stored target to several single-method interfaces by casting the target to
 * the type each interface call expects. Only apply looks at kind; the two test methods, analyze,
 * accept and the list/exception callback each cast target to a single fixed type. The creator must
 * pair the target with the interface method that will actually be called, or the cast throws
 * ClassCastException.
 */
package app.callbacks2

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.braintreepayments.api.DropInActivity
import com.braintreepayments.api.W0_2
import com.quavenor.core.data.requests.BinaryOptionsRequestsImpl
import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.core.util.Optional
import com.quavenor.hor.managers.tab.TabCallback
import com.quavenor.portfolio.details.ScreenAction
import com.quavenor.promo_centre.ui.list.banner.BannerMapper
import app.functions.BiConsumerAction
import app.functions.BiPredicate
import app.functions.Mapper
import app.functions.Predicate
import app.functions9.MappingFunction
import app.functions12.OpenListContentEquality
import app.callbacks5.LambdaDispatcher
import deposit.constructor.property.FieldsParams
import app.mapping.ResultFunction
import app.results.Result
import java.util.ArrayList

class CallbackAdapter2(val target: Any?, val kind: Int) :
    Mapper,
    BiPredicate,
    ImageAnalysis.Analyzer,
    W0_2,
    BiConsumerAction,
    Predicate {

    /**
     * Each kind casts the target's result to the type that kind's callers expect. A non-null
     * result of a different type throws. Any kind not listed, such as 4 or 19, goes to the
     * ResultFunction branch.
     */
    override fun apply(input: Any): Any? {
        return when (kind) {
            0 -> (target as FunctionRef6).invoke(input) as Currency?
            1 -> (target as LambdaDispatcher).invoke(input) as ScreenAction.ConfirmSellAction?
            2 -> (target as LambdaDispatcher).invoke(input) as FieldsParams?
            3 -> (target as FunctionRef6).invoke(input) as Currency?
            6 -> (target as FunctionRef6).invoke(input) as String?
            8 -> (target as LambdaDispatcher).invoke(input) as Map<*, *>?
            9 -> (target as ToastListener).invoke(input) as BinaryOptionsRequestsImpl?
            10 -> (target as Function1<Any, Any?>).invoke(input) as Optional<*>?
            12 -> (target as BannerMapper).invoke(input) as Optional<*>?
            13 -> (target as BannerMapper).invoke(input)
            14 -> (target as FunctionRef6).invoke(input) as String?
            16 -> (target as LambdaDispatcher).invoke(input) as Result?
            17 -> {
                (target as MappingFunction).invoke(input)
                // Whatever the mapping function returns, this kind yields false.
                false
            }
            18 -> (target as FunctionRef6).invoke(input) as List<*>?
            else -> (target as ResultFunction).invoke(input) as Result?
        }
    }

    override fun test(inputA: Any, inputB: Any): Boolean {
        // The equality check must produce a Boolean, or the cast throws.
        return (target as OpenListContentEquality).invoke(inputA, inputB) as Boolean
    }

    override fun analyze(image: ImageProxy) {
        ImageAnalysis.b(target as ImageAnalysis.Analyzer, image)
    }

    override fun accept(t1: Any?, t2: Any?) {
        (target as TabCallback).invoke(t1, t2)
    }

    override fun test(input: Any): Boolean {
        // The dispatcher must return a non-null Boolean; a null or other type makes the cast
        // throw.
        return (target as LambdaDispatcher).invoke(input) as Boolean
    }

    /**
     * A non-null result list takes precedence even when an exception is also given. If both are
     * null, nothing happens.
     */
    override fun a(result: ArrayList<*>?, exception: Exception?) {
        with(target as DropInActivity) {
            if (result != null) {
                a_5.q.value = result
            } else if (exception != null) {
                w(exception)
            }
        }
    }
}
