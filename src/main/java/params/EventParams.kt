package params

/** The parameters sent with an analytics event, by name. */
class EventParams(val values: Map<String, Any?>) {

    override fun toString(): String = if (values.isEmpty()) "" else values.toString()

    companion object {
        /** No parameters. */
        @JvmField
        val DEFAULT = EventParams(emptyMap())
    }
}
