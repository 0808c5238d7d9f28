package streams

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** Where a shared stream is made ([subscribeScheduler]) and where its items are handed out ([observeScheduler]). */
class StreamSchedulers(
    private val subscribeOn: Scheduler = Schedulers.io(),
    private val observeOn: Scheduler = AndroidSchedulers.mainThread(),
) {
    fun subscribeScheduler(): Scheduler = subscribeOn

    fun observeScheduler(): Scheduler = observeOn
}
