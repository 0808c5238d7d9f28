package provider

import providers.InstanceProvider

/** Hands out an instance on each [get]; the feature components' factories are these. */
interface Provider<T> : InstanceProvider<T>
