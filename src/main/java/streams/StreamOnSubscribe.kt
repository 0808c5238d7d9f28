package streams

/** A source that starts to emit when a subscriber comes: it is handed the subscriber's [StreamEmitter]. */
interface StreamOnSubscribe {
    fun setEmitter(emitter: StreamEmitter)
}
