package mappers

/**
 * A mapping chosen by [kind]. Kind 7: a screen's state, passed on as it is. Kind 11: a value as a
 * stream of that one value (the staking hints as switchMap takes them).
 */
class MappingLambda(@JvmField val kind: Int) : (Any) -> Any {
    override fun invoke(p1: Any): Any = when (kind) {
        7 -> p1
        11 -> io.reactivex.Flowable.just(p1)
        else -> throw IllegalStateException("Unknown kind $kind")
    }
}
