package usecase

import io.reactivex.Flowable

/** Whether the menu's tooltip about the islamic account is to be shown, again on each change. */
fun interface ShouldShowIslamicMenuTooltipUseCase {
    operator fun invoke(): Flowable<Boolean>
}
