package app.components

/** Builds an instance from the instances that [DependencyContainer] hands out. */
interface InstanceFactory {
    fun create(container: DependencyContainer): Any
}
