package inject

import providers.InstanceProvider

/** Hands out an instance on each [get]; the app's component wiring passes these around. */
interface Provider<T> : InstanceProvider<T>
