package phoneconfirmation

import providers.InstanceProvider

/** Hands out an instance on each [get]; the deposit screens' factories are these. */
interface Provider<T> : InstanceProvider<T>
