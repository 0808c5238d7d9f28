package app.functions8

import Ao.m_2
import Ao.n_2
import Hq.a_2
import app.accounts.AccountIdValue
import app.actions2.PromoSwitchAction
import app.assets.AssetIdFunction
import app.functions2.MappingFunction
import app.functions2.SwitchFunction
import app.functions4.ActionFunction
import app.functions9.SwitchFunction3
import com.quavenor.core.microservices.auth.response.VerifyMethod
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.util.Optional
import org.threeten.bp.Duration
import vo.v_2

/**
 * caseIndex picks the class the delegate is cast to and the type its result must have; a mismatch
 * throws ClassCastException.
 */
class FunctionAdapter(val delegate: (Any?) -> Any?, val caseIndex: Int) :
    m_2<Any, Any>, n_2<Any> {
    override fun apply_2(t: Any): Any {
        return when (caseIndex) {
            0 -> (delegate as PromoSwitchAction).invoke(t) as Duration
            1 -> (delegate as MappingFunction).invoke(t) as Optional<*>
            2 -> (delegate as ActionFunction).invoke(t) as a_2<*>
            3 -> (delegate as MappingFunction).invoke(t) as VerifyMethod
            4 -> (delegate as PromoSwitchAction).invoke(t) as a_2<*>
            5 -> (delegate as SwitchFunction).invoke(t) as v_2<*>
            6 -> (delegate as MappingFunction).invoke(t) as List<*>
            // Only this case accepts any delegate class.
            7 -> delegate.invoke(t) as Function1<*, *>
            8 -> (delegate as SwitchFunction3).invoke(t) as com.google.common.base.Optional<*>
            9 -> (delegate as ActionFunction).invoke(t) as a_2<*>
            10 -> (delegate as SwitchFunction).invoke(t) as v_2<*>
            11 -> (delegate as MappingFunction).invoke(t) as AccountIdValue
            13 -> (delegate as PromoSwitchAction).invoke(t) as Double
            14 -> (delegate as MappingFunction).invoke(t) as List<*>
            15 -> (delegate as ActionFunction).invoke(t) as a_2<*>
            16 -> (delegate as MappingFunction).invoke(t) as Map<*, *>
            else -> (delegate as AssetIdFunction).invoke(t) as Asset
        }
    }

    override fun test(t: Any): Boolean {
        // test ignores caseIndex and always needs a MappingFunction that returns a Boolean.
        return (delegate as MappingFunction).invoke(t) as Boolean
    }
}
