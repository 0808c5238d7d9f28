package reactive

/** The emitter of a Single being made (SingleOnSubscribe), under the name its users give it. */
typealias Emitter<T> = io.reactivex.SingleEmitter<T>
