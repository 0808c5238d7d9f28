package singleton

import providers.InstanceProvider

/** Makes the [SingletonValue]. */
class SingletonValueFactory : InstanceProvider<SingletonValue> {
    override fun get(): SingletonValue = SingletonValue()
    /** Where the one shared instance is kept. */
    class Holder private constructor() {
        companion object {
            @JvmField
            val INSTANCE = SingletonValueFactory()
        }
    }
}
