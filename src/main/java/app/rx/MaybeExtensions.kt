package app.rx

import io.reactivex.Maybe

/** A Maybe of this value: empty when it is null. */
fun <T : Any> T?.toMaybe(): Maybe<T> = if (this == null) Maybe.empty() else Maybe.just(this)
