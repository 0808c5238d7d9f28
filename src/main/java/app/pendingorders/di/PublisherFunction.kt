package app.pendingorders.di

/** The adapter that maps each value to the stream a function gives ([publishing.PublisherFunction]), under the name these callers use. */
typealias PublisherFunction = publishing.PublisherFunction
