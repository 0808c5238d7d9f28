package usecase

import io.reactivex.Flowable

/** Tells when the trailing panel is reset, so that cached trailing state is dropped. */
interface TrailingResetUseCase {
    /** One item on each reset. */
    fun observeResets(): Flowable<Unit>
}
