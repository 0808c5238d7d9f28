/*
 * Adapts a Kotlin function into an RxJava Function and Predicate, with mod choosing which concrete
 * type the function is cast to. For apply, mod 1 expects CreateOrderMapper; 2, 4, 6, 7, 11, 13 and
 * 14 expect Collector; all other values expect StreamMapper. A mismatched pair throws
 * ClassCastException.
 */
package app.flow

import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import collectors.Collector
import auth.IsDivisibleBy
import app.trading.option.ResultHandler
import app.providers.CreateOrderMapper

@Suppress("UNCHECKED_CAST")
class FunctionAdapter<T, R>(val function: Function1<T, R>, val mod: Int) : Function<T, R>, Predicate<T> {
  override fun apply(t: T): R {
    return when (mod) {
      3, 9, 12, 10, 0 -> {
        val mapper = function as StreamMapper
        mapper.invoke(t) as R
      }
      14 -> {
        function as Collector
        function.invoke(t) as R
      }
      13, 11, 4, 6, 2 -> {
        function as Collector
        function.invoke(t) as R
      }
      1 -> {
        function as CreateOrderMapper
        function.invoke(t) as R
      }
      7 -> {
        function as Collector
        function.invoke(t) as R
      }
      else -> {
        function as StreamMapper
        function.invoke(t) as R
      }
    }
  }

  override fun test(t: T): Boolean {
    return when (mod) {
      5 -> {
        // Only mod 5 tests through IsDivisibleBy, and its input is cast to Int.
        val predicate = function as IsDivisibleBy
        predicate.invoke(t as Int) as Boolean
      }
      else -> {
        // Every other mod value tests through ResultHandler.
        val handler = function as ResultHandler
        handler.invoke(t) as Boolean
      }
    }
  }
}
