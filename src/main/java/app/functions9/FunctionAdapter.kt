/*
 * Adapts a Kotlin Function2 to an RxJava BiFunction. Variant 0 casts the arguments to Asset and
 * Currency for OpenDetailsCombiner, and any other variant treats the first argument as a list for
 * ListMergeFunction.
 */
package app.functions9

import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.core.microservices.trading.response.asset.Asset
import kotlin.jvm.functions.Function2
import lists.ListMergeFunction

class FunctionAdapter(
	val function: Function2<*, *, *>,
	val variant: Int
) : io.reactivex.functions.BiFunction<Any, Any, Any> {

	override fun apply(p0: Any, p1: Any): Any {
		return when (variant) {
			0 ->
				(function as OpenDetailsCombiner).invoke(p0 as Asset, p1 as Currency)
			else -> {
				@Suppress("UNCHECKED_CAST")
				val list = p0 as List<Nothing>
				(function as ListMergeFunction).invoke(list, p1)
			}
		}
	}
}
