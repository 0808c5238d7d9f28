package lazy

/** A value asked of its provider on the first [get] and kept for the later ones. */
interface Lazy<T> : dagger.Lazy<T>
