package factories

/** Wraps the [builder] that makes its providers; the app's component makes a new one on each request. */
class ProviderWrapper(val builder: ProviderBuilder)
