/*
 * Lets one function value be used as a Google Play services success listener, as a Mapper or as a
 * Predicate, with the integer id choosing how the function is cast and what type its result is
 * cast to. The function must have the type the chosen branch expects, or the call throws
 * ClassCastException.
 */
package app.functions9

import com.google.android.gms.tasks.OnSuccessListener
import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.tpsl.ExistedTpsl
import com.quavenor.withdraw.verify.VerificationWarning
import com.jumio.core.extraction.barcode.scanner.GoogleVisionScanner
import app.rx.functions.Mapper
import app.rx.functions.Predicate
import app.rx.Observable2
import app.results.Result
import app.functions2.MultiCaseFunction
import app.dispatch2.SwitchFunction1
import app.functions10.PromocodeStateMapper
import app.functions5.BinaryOptionsMapper
import auth.RegisterResponseMapper
import app.account.AccountStateMapper

class AdapterFunction(val function:(Any?)->Any?, val id: Int):
    OnSuccessListener<Any?>, Mapper<Any, Any?>, Predicate<Any> {

    /**
     * Ids 7 and all other ids except 8 need a MultiCaseFunction whose result is a non-null
     * Boolean, or the cast throws.
     */
    override fun test(p0: Any): Boolean {
        when(id) {
            7 ->  return (function as MultiCaseFunction).invoke(p0) as Boolean
            // Id 8 runs the function only for its side effect and always reports false, so a
            // filter using it drops every element.
            8 ->   {
                (function as SwitchFunction1 ).invoke(p0)
                return false
            }
            else -> return (function as MultiCaseFunction).invoke(p0) as Boolean
        }
    }

    override fun onSuccess(result: Any?) {
        // Ignores id and passes the function and the unchanged result to the scanner's static
        // callback.
        GoogleVisionScanner.b(function as jumio.barcode_vision.d, result)
    }

    /**
     * Ids 0, 1, 6, 9, 10 and 11 all call a MultiCaseFunction and differ only in the result cast.
     * Ids with no branch here, such as 2, 7 or 8, fall to else and need an AccountStateMapper.
     */
    override fun apply(p0: Any): Any? {
        when(id) {
            0 -> return (function as MultiCaseFunction).invoke(p0) as ExistedTpsl
            1 -> return (function as MultiCaseFunction).invoke(p0) as Currency
            3 -> return (function as PromocodeStateMapper).invoke(p0) as Result
            4 -> return  (function as BinaryOptionsMapper).invoke(p0) as Result
            5 -> return (function as RegisterResponseMapper).invoke(p0) as Observable2<*>
            6 -> return (function as MultiCaseFunction).invoke(p0) as VerificationWarning
            9 -> return (function as MultiCaseFunction).invoke(p0) as Observable2<*>
            10 -> return (function as MultiCaseFunction).invoke(p0) as Currency
            11 -> return (function as MultiCaseFunction).invoke(p0) as Set<*>
            else -> return (function as AccountStateMapper).invoke(p0) as Result
        }
    }
}
