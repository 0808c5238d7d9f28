/*
 * Lets one stored target serve as a Mapper, a Predicate or a ToastCallback. The kind chosen at
 * construction picks the function type the target is cast to and the result type that apply and
 * test expect; onToastEvent ignores kind and runs the target as a Runnable.
 */
package app.callbacks8

import app.callbacks4.IndexedPredicate
import app.deposit.complete.DepositCompositionHandler
import app.functions10.PromocodeBannerFunction
import app.mapping.MappedData
import app.requests.RequestResult
import app.rx.RxMaybe
import app.rx.RxSingle
import app.rx.functions.Mapper
import app.rx.functions.Predicate
import app.toast.ToastCallback
import com.quavenor.core.microservices.kyc.response.VerificationLevelData
import com.quavenor.core.util.Optional
import com.quavenor.promocode.data.PromocodeBanner

// Wraps a callable target; kind selects which cast applies to the result.
class LambdaAdapter(@JvmField val target: Any?, @JvmField val kind: Int) : ToastCallback, Mapper<Any, Any>, Predicate<Any> {
    /**
     * Kinds 1, 5, 10 and 11 call a PromocodeBannerFunction, kind 6 a DepositCompositionHandler,
     * and every other kind an IndexedPredicate.
     */
    override fun apply(o: Any): Any {
        return when (kind) {
            1 -> (target as PromocodeBannerFunction).invoke(o) as PromocodeBanner
            4 -> (target as IndexedPredicate).invoke(o) as Map<*, *>
            5 -> (target as PromocodeBannerFunction).invoke(o) as RequestResult
            6 -> (target as DepositCompositionHandler).invoke(o) as RxMaybe<*>
            7 -> (target as IndexedPredicate).invoke(o) as Optional<*>
            8 -> (target as IndexedPredicate).invoke(o) as Map<*, *>
            9 -> (target as IndexedPredicate).invoke(o) as MappedData
            10 -> (target as PromocodeBannerFunction).invoke(o) as RxSingle<*>
            11 -> (target as PromocodeBannerFunction).invoke(o) as Function1<*, *>
            else -> (target as IndexedPredicate).invoke(o) as VerificationLevelData
        }
    }

    override fun onToastEvent(event: Int) {
        // Only event code 1 runs the target; other codes are ignored.
        if (event == 1) {
            (target as Runnable).run()
        }
    }

    override fun test(o: Any): Boolean {
        // Only kind 3 calls a PromocodeBannerFunction; every other kind calls an IndexedPredicate.
        return when (kind) {
            2 -> (target as IndexedPredicate).invoke(o) as Boolean
            3 -> (target as PromocodeBannerFunction).invoke(o) as Boolean
            else -> (target as IndexedPredicate).invoke(o) as Boolean
        }
    }
}
