package watchers

/** Makes the text watchers that an input form attaches to its fields. */
class TextWatcherFactory
