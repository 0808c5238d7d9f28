/*
 * Adapts a two-argument Kotlin function to RxJava's BiFunction, casting the result to
 * TradingHistoryFilters for caseId 0 and to Boolean for any other id.
 */
package app.dispatch2

import io.reactivex.functions.BiFunction
import com.quavenor.tradinghistory.TradingHistoryFilters

class Function2Adapter(val function: Function2<Any?, Any?, Any?>, val caseId: Int) : BiFunction<Any, Any, Any> {
   override fun apply(o: Any, o1: Any): Any {
      return when (caseId) {
         0 -> (function as SwitchFunction2).invoke(o, o1) as TradingHistoryFilters
         else -> (function as SwitchFunction2).invoke(o, o1) as Boolean
      }
   }
}
