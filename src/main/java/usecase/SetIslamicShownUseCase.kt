package usecase

import com.quavenor.core.util.Optional
import com.quavenor.islamic.data.IslamicAccountHidden
import io.reactivex.Completable
import io.reactivex.Flowable

/** Keeps which islamic account prompts each user has seen; a seen prompt stays hidden. */
interface SetIslamicShownUseCase {
    /** Marks [hidden] as seen by the signed-in user; completes once it is kept. */
    fun setShown(hidden: IslamicAccountHidden): Completable

    /**
     * The first prompt that [userId] has not seen yet, while the islamic account is [available];
     * empty otherwise. Again on each change.
     */
    fun observe(available: Boolean, userId: Long): Flowable<Optional<IslamicAccountHidden>>
}
