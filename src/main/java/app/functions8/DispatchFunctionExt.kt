package app.functions8

import com.quavenor.core.rx.backoff.Backoff
import io.reactivex.Single

/** This request, subscribed again after each error as [backoff] says. */
fun <T : Any> Single<T>.retrying(backoff: Backoff): Single<T> = retryWhen(backoff)
