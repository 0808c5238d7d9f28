package com.quavenor.core.util

/**
 * A value that may be absent, for streams that can't carry null. Made of null it is empty, so
 * `Optional.of(null)` and `Optional.empty()` are equal.
 */
class Optional<T>(@JvmField val value: T?) {

    fun isPresent(): Boolean = value != null

    /** The same as [isPresent], for the callers that read it as a property. */
    @get:JvmName("presentValue")
    val isPresent: Boolean
        get() = value != null

    /** The same as [isPresent]. */
    fun hasValue(): Boolean = isPresent()

    fun isEmpty(): Boolean = value == null

    fun get(): T = value ?: throw NoSuchElementException("No value present")

    fun orNull(): T? = value

    /** The value; throws when there is none, as [get] does. */
    fun requireValue(): T = get()

    /** The value passed through [mapper]; empty stays empty, and so does a null result. */
    fun <R> map(mapper: (T) -> R?): Optional<R> = if (value == null) empty() else of(mapper(value))

    override fun equals(other: Any?): Boolean = other is Optional<*> && other.value == value

    override fun hashCode(): Int = value?.hashCode() ?: 0

    override fun toString(): String = if (value == null) "Optional.empty" else "Optional[$value]"

    companion object {
        private val EMPTY = Optional<Any>(null)

        @JvmStatic
        fun <T> of(value: T?): Optional<T> = if (value == null) empty() else Optional(value)

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun <T> empty(): Optional<T> = EMPTY as Optional<T>

        @JvmStatic
        fun <T> toOptional(value: T?): Optional<T> = of(value)
    }
}
