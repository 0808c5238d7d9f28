package app.deposit.billing

import app.mapping.Mapper
import app.mapping.Predicate

final class PredicateFunction(
    val function: Function1<Any?, Any?>,
) : Mapper<Any?, Any?>, Predicate<Any?> {

    override fun apply(p0: Any?): Any? {
        return this.function.invoke(p0) as CardViewParams
    }

    override fun test(p0: Any?): Boolean {
        return this.function.invoke(p0) as Boolean
    }
}
