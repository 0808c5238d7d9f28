package components

/** A class that a [Component] needs from its container, and whether it can't be made without it. */
class Dependency(val type: Class<*>, val isRequired: Boolean) {
    companion object {
        @JvmStatic
        fun required(type: Class<*>): Dependency = Dependency(type, true)
    }
}
