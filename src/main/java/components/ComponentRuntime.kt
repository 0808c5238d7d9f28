package components

/**
 * The container that components are looked up in by class: the factory registered for a class
 * makes its component once, on the first lookup, from the components it finds here.
 */
class ComponentRuntime(private val factories: Map<Class<*>, RxPredicate>) : ExpressionNode {

    private val instances = HashMap<Class<*>, Any?>()

    /** The component of class [type]; fails when no factory makes one. */
    @Synchronized
    override fun <T> get(type: Class<T>): T {
        if (!instances.containsKey(type)) {
            val factory = requireNotNull(factories[type]) { "No component of $type" }
            instances[type] = factory.create(this)
        }
        @Suppress("UNCHECKED_CAST")
        return instances[type] as T
    }
}
