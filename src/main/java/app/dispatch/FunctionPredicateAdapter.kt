/*
 * Lets one wrapped Function1 act either as a filter through test or as a mapper through apply.
 * caseIndex fixes both the type the function is cast to and the type its output is cast to. If the
 * index does not fit the function passed in, the first call fails with a ClassCastException;
 * building the adapter does not check it.
 */
package app.dispatch

import app.callbacks.ActionHandler
import buying.BuyRequestFunction
import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.kyc.profile.steps.DisplayFieldProperty
import functional.ValueFilter
import functional.ValueMapper
import kycfields.DisplayFieldMapper
import publishing.DataPublisher
import reactive.Completion

/**
 * Adapts a [Function1] to a mapper or a filter; [caseIndex] tells which function it wraps and what it returns.
 */
public class FunctionPredicateAdapter(public val function: Function1<Any?, Any?>, public val caseIndex: Int) : ValueMapper<Any, Any>, ValueFilter<Any> {

    /**
     * Every branch yields a Boolean. Indexes 1 and 2 expect a ValueMapperFunction, and every other
     * index expects an ActionHandler.
     */
    override fun test(result: Any): Boolean {
        val f = function
        return when (caseIndex) {
            1 -> (f as ValueMapperFunction).invoke(result) as Boolean
            2 -> (f as ValueMapperFunction).invoke(result) as Boolean
            3 -> (f as ActionHandler).invoke(result) as Boolean
            4 -> (f as ActionHandler).invoke(result) as Boolean
            10 -> (f as ActionHandler).invoke(result) as Boolean
            else -> (f as ActionHandler).invoke(result) as Boolean
        }
    }

    /**
     * Indexes not listed here, such as 1 to 4 and 10, fall to the last branch, which expects an
     * ActionHandler whose output is a Double.
     */
    override fun apply(result: Any): Any {
        val f = function
        return when (caseIndex) {
            0 -> (f as ValueMapperFunction).invoke(result) as Boolean
            5 -> (f as SwitchFunction).invoke(result) as DataPublisher<*>
            6 -> (f as DisplayFieldMapper).invoke(result) as DisplayFieldProperty
            7 -> (f as ValueMapperFunction).invoke(result) as Long
            8 -> (f as ActionHandler).invoke(result) as DataPublisher<*>
            9 -> (f as ValueMapperFunction).invoke(result) as Boolean
            11 -> (f as ValueMapperFunction).invoke(result) as Currency
            12 -> (f as BuyRequestFunction).invoke(result) as Completion
            else -> (f as ActionHandler).invoke(result) as Double
        }
    }
}
