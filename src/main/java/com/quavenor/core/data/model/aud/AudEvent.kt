package com.quavenor.core.data.model.aud

/**
 * A change to a kept list: something was added, updated or deleted. [data] is the entity that
 * changed (for [Snapshot] and [Update], the whole list as it stands).
 */
open class AudEvent<T>(val type: Type, val data: T) {

    /** Each kind of change, with its bit for [hasFlag]. */
    enum class Type(val flag: Int) {
        ADD(1),
        UPDATE(2),
        DELETE(4),
    }

    /** The same as [data]. */
    val item: T get() = data

    /** The same as [data]. */
    val value: T get() = data

    /** The same as [data]. */
    val entity: T get() = data

    /** The same as [data]. */
    val payload: T get() = data

    /** The changed entities as a list: here the one [data]. */
    open val items: List<T> get() = listOf(data)

    /** True when this event's type has [flag] set (1 add, 2 update, 4 delete). */
    fun hasFlag(flag: Int): Boolean = type.flag and flag != 0

    override fun equals(other: Any?): Boolean =
        other is AudEvent<*> && other.javaClass == javaClass && other.type == type && other.data == data

    override fun hashCode(): Int = type.hashCode() * 31 + (data?.hashCode() ?: 0)

    override fun toString(): String = "AudEvent($type, $data)"

    /** The list as it stands after a change. */
    class Update<T>(data: T) : AudEvent<T>(Type.UPDATE, data)

    /** The whole list as first loaded. */
    class Snapshot<T>(data: T) : AudEvent<T>(Type.ADD, data)

    companion object {
        @JvmStatic
        fun <T> add(data: T): AudEvent<T> = AudEvent(Type.ADD, data)

        @JvmStatic
        fun <T> update(data: T): AudEvent<T> = AudEvent(Type.UPDATE, data)

        @JvmStatic
        fun <T> delete(data: T): AudEvent<T> = AudEvent(Type.DELETE, data)
    }
}
