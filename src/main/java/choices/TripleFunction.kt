package choices

import com.quavenor.core.util.Optional
import io.reactivex.Flowable

/**
 * The last step of the deposit bonus choice, chosen by [kind], made with the view model [first],
 * the currency [second] and the bonus picked so far [third] (an [Optional]). Kind 1 (the one
 * built): the presets offered become a stream of one value, the presets with the picked bonus.
 */
class TripleFunction(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = Flowable.just(Pair(p1, (third as? Optional<*>)?.value))
}
