package history

import androidx.compose.runtime.Composer

/**
 * The content of the history graph's two routes: the history list and a record's details, in the
 * form the navigation graph takes (see [HistoryNavHost]). The screens themselves are not part of
 * this code, so neither route composes anything of its own.
 */
object HistoryScreens {
    /** The history list's route. */
    @JvmField
    val historyContent: Function4<Any?, Any?, Composer, Int, Unit> = RouteContent()

    /** A record's details route. */
    @JvmField
    val detailsContent: Function4<Any?, Any?, Composer, Int, Unit> = RouteContent()

    private class RouteContent : Function4<Any?, Any?, Composer, Int, Unit> {
        override fun invoke(scope: Any?, entry: Any?, composer: Composer, changed: Int) = Unit
    }
}
