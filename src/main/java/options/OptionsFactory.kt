package options

import providers.InstanceProvider

/** Makes the [Options]. */
class OptionsFactory : InstanceProvider<Options> {
    override fun get(): Options = Options()

    /** Where the one shared instance is kept. */
    class Holder private constructor() {
        companion object {
            @JvmField
            val INSTANCE = OptionsFactory()
        }
    }
}

/** The options of the balance use case's actions. */
class Options
