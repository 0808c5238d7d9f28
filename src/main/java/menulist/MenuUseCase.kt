package menulist

import io.reactivex.Flowable

/** The rows of the menu, again whenever they change. */
interface MenuUseCase {
    fun getMenuItems(): Flowable<List<MenuItem>>
}
