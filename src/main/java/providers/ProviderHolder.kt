package providers

/** A holder that the app's component hands out: one shared [instance]. */
class ProviderHolder private constructor() {
    companion object {
        @JvmField
        val instance = ProviderHolder()
    }
}
