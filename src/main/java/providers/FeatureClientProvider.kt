package providers

/** A binding that a feature's client component provides: hands out its object on each [get]. */
interface FeatureClientProvider<T> : Provider<T>
