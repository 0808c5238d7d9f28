package app.streams

/** The app's name for an Rx [io.reactivex.CompletableSource]: work that only completes or fails. */
typealias CompletionSource = io.reactivex.CompletableSource
