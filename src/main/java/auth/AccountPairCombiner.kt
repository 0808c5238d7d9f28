/*
 * A two-argument function whose mode picks between comparing two accounts and comparing two flags.
 */
package auth

import com.quavenor.core.IQAccount

class AccountPairCombiner(val mode: Int) : (Any?, Any?) -> Any? {
    override fun invoke(a: Any?, b: Any?): Any? {
        return when (mode) {
            // Mode 0 is true only when both user and balance ids match; any other mode is true
            // when b is true and a is false.
            0 -> (a as IQAccount)
                .let { first ->
                    (b as IQAccount).let { second ->
                        (first.userId() == second.userId() &&
                                first.balanceId() == second.balanceId())
                    }
                }

            else -> b as Boolean && !(a as Boolean)
        }
    }
}
