package app.results

/** [socialauth.ActivityResultDispatcher] under the name these callers import: the same class. */
typealias ActivityResultDispatcher = socialauth.ActivityResultDispatcher
