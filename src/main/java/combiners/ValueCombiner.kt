package combiners

/**
 * Puts the latest values of two combined streams together as a [Pair] (first stream's value
 * first); [kind] only tells the call sites apart (3: a tab's state with its deals, 4: a leaderboard
 * with the user's standing).
 */
class ValueCombiner(@JvmField val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(first: Any?, second: Any?): Any? = Pair(first, second)
}
