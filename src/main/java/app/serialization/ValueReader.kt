package app.serialization

/** A source of JSON text that the dispatch callbacks hand to [app.util.ReaderParsing]: a [java.io.Reader]. */
typealias ValueReader = java.io.Reader
