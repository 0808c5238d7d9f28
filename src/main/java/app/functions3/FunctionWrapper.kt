/*
 * Wraps one lambda so it can serve as an Rx mapping function, an Rx predicate or a Firebase
 * component factory, with the kind choosing how apply casts and calls it. test and create ignore
 * the kind and each assume their own function type, so an instance works only through the
 * interface that matches what it was built with. One kind instead classifies a server error into a
 * typed deposit result.
 */
package app.functions3

import bindings.BindingLambda
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.Qualified
import com.google.firebase.messaging.FirebaseMessagingRegistrar
import com.google.gson.JsonObject
import com.quavenor.core.CoreServices
import com.quavenor.islamic.data.SolnoLioResult
import com.quavenor.islamic.data.IslamicMarginCall
import com.quavenor.islamic.data.IslamicNoMoney
import com.quavenor.islamic.data.IslamicRequestsImpl
import com.quavenor.islamic.data.IslamicUnknownError
import conversions.ConversionLambda
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import kotlin.jvm.functions.Function1
import selectors.SelectorLambda
import transforms.TransformLambda

// Adapts the wrapped lambda, chosen by [kind], to Rx and Firebase callbacks.
class FunctionWrapper(val function: Any, val kind: Int) : Function<Any, Any?>, Predicate<Any>, ComponentFactory<Any> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Any): Any? {
        // Kinds not listed, such as 2 or 11, reach the else branch and are treated as a
        // SelectorLambda.
        return when (kind) {
            0 -> (function as ResultLambda)(t)
            1 -> (function as ResultLambda)(t)
            3 -> (function as TransformLambda)(t)
            4 -> (function as TransformLambda)(t)
            5 -> (function as ResultLambda)(t)
            6 -> (function as TransformLambda)(t)
            7 -> (function as ResultLambda)(t)
            8 -> (function as ConversionLambda)(t)
            9 -> (function as TransformLambda)(t)
            10 -> (function as SelectorLambda)(t)
            12 -> (function as TransformLambda)(t)
            13 -> (function as Function1<Any?, Any?>)(t)
            // Here the wrapped value is the requests object rather than a lambda, and the incoming
            // item is the error to classify.
            14 -> parseIslamicErrorWithData(function as IslamicRequestsImpl, t as Throwable)
            15 -> (function as OptionalLambda)(t)
            16 -> (function as BindingLambda)(t)
            17 -> (function as SelectorLambda)(t)
            18 -> (function as ResultLambda)(t)
            19 -> (function as TransformLambda)(t)
            20 -> (function as ResultLambda)(t)
            else -> (function as SelectorLambda)(t)
        }
    }

    /**
     * The lambda's result is cast to Boolean, so it must return one.
     */
    override fun test(t: Any): Boolean = (function as TransformLambda)(t) as Boolean

    override fun create(container: ComponentContainer): Any {
        // Creation is delegated to the messaging registrar with the wrapped Qualified and the
        // container.
        return FirebaseMessagingRegistrar.a(function as Qualified<*>, container)
    }

    private fun parseIslamicErrorWithData(impl: IslamicRequestsImpl, error: Throwable): SolnoLioResult {
        val errorData = impl.errorParser.parse(error)
        // Prefers the detail description and falls back to the top-level message; null when the
        // parser returned nothing.
        val msg = errorData?.let { it.details?.description ?: it.message }

        // The error body is JSON carrying the deposit amount the user still needs.
        val errorAmount: Double? = try {
            CoreServices.jsonParser().parse(JsonObject::class.java, msg)
                .getAsJsonObject("msg").get("required_deposit_amount").asDouble
        } catch (e: Throwable) {
            // Any failure, such as a null message, non-JSON text or a missing msg object or amount
            // field, yields null instead of an exception.
            null
        }

        // Both an amount and a known code are needed: code 4020 with an amount of 50.0 gives
        // IslamicNoMoney(50.0), 4021 gives IslamicMarginCall, and any other code or a missing
        // amount gives IslamicUnknownError.
        return if (errorAmount != null) {
            when (errorData?.code) {
                4020 -> IslamicNoMoney(errorAmount)
                4021 -> IslamicMarginCall(errorAmount)
                else -> IslamicUnknownError
            }
        } else
            IslamicUnknownError
    }
}
