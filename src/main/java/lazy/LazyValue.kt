package lazy

/** A value that is computed on its first read and then kept: [Lazy] under the name its Java users import. */
interface LazyValue<out T> : kotlin.Lazy<T>
