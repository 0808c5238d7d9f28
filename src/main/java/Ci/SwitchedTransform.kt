package Ci

import com.quavenor.core.util.Optional

/**
 * A transform chosen by [caseIndex]. Case 12 takes the latest value of each balance (as combined,
 * one [Optional] per balance id, in the ids' order) and gives the list of balances, with null for
 * a balance that has not loaded yet.
 */
class SwitchedTransform(val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? = when (caseIndex) {
        12 -> (p0 as Array<*>).map { (it as Optional<*>).orNull() }
        else -> throw IllegalArgumentException("No transform of case $caseIndex")
    }
}
