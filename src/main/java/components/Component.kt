package components

/**
 * A component of the app's containers. One made with [builder] is a [Definition]: the class it
 * provides, the components it needs and the factory that makes it from a container.
 */
interface Component<T> {

    /** A component made with [builder]. */
    class Definition<T>(
        val type: Class<T>,
        val dependencies: List<Dependency>,
        val factory: RxPredicate?,
    ) : Component<T>

    /** Collects a component's dependencies and factory; [build] makes the [Definition]. */
    class Builder<T>(private val type: Class<T>) {
        private val dependencies = ArrayList<Dependency>()

        @JvmField
        var factory: RxPredicate? = null

        fun add(dependency: Dependency): Builder<T> {
            dependencies.add(dependency)
            return this
        }

        fun build(): Component<T> = Definition(type, dependencies.toList(), factory)
    }

    companion object {
        @JvmStatic
        fun <T> builder(type: Class<T>): Builder<T> = Builder(type)
    }
}
