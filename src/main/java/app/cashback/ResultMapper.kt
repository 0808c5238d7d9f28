/*
 * Mapper chosen by type: 0 reports whether the input list is empty, and any other type delegates
 * to FilterByIdMapper and casts its result to a list.
 */
package app.cashback

import com.quavenor.portfolio.FilterByIdMapper
import mapping.Mapper

class ResultMapper(val type: Int) : Mapper<Any, Any> {
    override fun apply(x: Any): Any {
        return when (this.type) {
            0 -> EmptyListPredicate.invoke(x) as Boolean
            else -> FilterByIdMapper.invoke(x) as List<*>
        }
    }

    companion object {
        /** [value] between [prefix] and [suffix]: 7, "Item[" and "]" give "Item[7]". */
        @JvmStatic
        fun concatWithLong(value: Long, prefix: String, suffix: String): String = prefix + value + suffix
    }
}
