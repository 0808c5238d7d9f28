package app.inject

/** Marks a class that the app's component creates and injects where it is needed. */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
annotation class Injectable
