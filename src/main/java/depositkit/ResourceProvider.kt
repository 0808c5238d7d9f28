package depositkit

/** The texts that the deposit warnings are built from. */
interface ResourceProvider {
    fun getString(id: Int, vararg args: Any?): String
}
