package emitters

import streams.StreamEmitter

/** Keeps the emitter of the current subscriber; null until one subscribes. */
open class EmitterHolder {
    var emitter: StreamEmitter? = null
}
