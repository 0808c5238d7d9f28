package app.reflect.lazy

/** A value computed once, when it is first read. */
typealias LazyValue<T> = Lazy<T>
