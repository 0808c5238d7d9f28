/*
 * Replaces any error with MarginalBalanceData.EMPTY and ignores what the throwable holds.
 */
package app.router

import com.quavenor.core.data.mediators.MarginalBalanceData

class EmptyMarginalBalanceFallback : Function1<Throwable, MarginalBalanceData?> {
    override fun invoke(p1: Throwable): MarginalBalanceData? {
        return MarginalBalanceData.EMPTY
    }
}
