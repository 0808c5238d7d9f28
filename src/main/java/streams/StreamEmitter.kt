package streams

/** The end of a stream that a source hands its values to; the source is given it by [StreamOnSubscribe]. */
interface StreamEmitter
