package params

/** The parameters sent with an analytics event, by name. */
class EventParams(values: Map<String, Any?>) {

    private val properties = LinkedHashMap(values)

    val values: Map<String, Any?>
        get() = properties

    /** Adds the parameter [name] with [value] (a later value for the same name replaces it); gives these parameters back. */
    fun n(name: String, value: Any?): EventParams = apply { properties[name] = value }

    /** The same as [n], with the value first. */
    fun m(value: Any?, name: String): EventParams = n(name, value)

    override fun toString(): String = if (properties.isEmpty()) "" else properties.toString()

    companion object {
        /** No parameters. */
        @JvmField
        val DEFAULT = EventParams(emptyMap())

        /**
         * New parameters starting from [values], in the compiled form with default arguments:
         * bit 0 of [defaults] set = start empty.
         */
        @JvmStatic
        fun create(values: Map<String, Any?>?, defaults: Int): EventParams =
            EventParams(if (defaults and 1 != 0 || values == null) emptyMap() else values)
    }
}
