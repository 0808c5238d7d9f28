/*
 * Puts three unrelated two-argument operations behind one Function2, chosen by kind. Each one
 * casts its arguments without a check and casts its result back to R.
 */
package com.quavenor.kyc.document.upload.poi

import com.quavenor.staking.transfer_money.domain.StakingConditionInfoState

// Each [kind] is a separate two-argument operation: a state change check or applying a mutator.
class PoiOperator<T1, T2, R>(private val kind: Int) : Function2<T1, T2, R> {
    override fun invoke(t1: T1, t2: T2): R {
        return when (kind) {
            0 -> {
                val prev = t1 as PoiState
                val next = t2 as PoiState
                // True only if the earlier state's flag is set and lightFlow differs. For example,
                // prev flag true with lightFlow false and next lightFlow true gives true.
                return (prev.flag && next.lightFlow != prev.lightFlow) as R
            }

            1 -> {
                val positions = t1 as List<*>
                val mutator = t2 as Function1<List<*>, List<*>>
                return mutator(positions) as R
            }

            else -> {
                // Any kind other than 0 or 1, including negatives, ends up here.
                val state = t1 as StakingConditionInfoState
                val mutator = t2 as Function1<StakingConditionInfoState, StakingConditionInfoState>
                return mutator(state) as R
            }
        }
    }
}
