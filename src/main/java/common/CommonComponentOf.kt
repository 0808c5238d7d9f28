package common

/**
 * The shared object of a feature, made by [source] (a provider) when first asked for and then
 * handed out again on every [CommonComponent.get]; [kind] tags the call site.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun CommonComponent(source: Any?, kind: Int): CommonComponent = SharedComponent(source)

private class SharedComponent(private var source: Any?) : CommonComponent {
    private var value: Any? = null
    private var made = false

    override fun get(): Any? = synchronized(this) {
        if (!made) {
            value = when (val s = source) {
                is javax.inject.Provider<*> -> s.get()
                is Function0<*> -> s()
                else -> s
            }
            made = true
            source = null
        }
        value
    }
}
