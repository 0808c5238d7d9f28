package reactive

import io.reactivex.CompletableEmitter

/** Told when a piece of work has finished: the emitter of a completable (the push topic's subscription). */
typealias CompletionListener = CompletableEmitter
