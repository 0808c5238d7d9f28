package app.zenmerio.lambdas

/** The session and configuration that [DependencyProvider] got, held together. */
class ZaldaLiaHolder(@JvmField val session: Any?, @JvmField val config: Any?)
