package history

import androidx.compose.runtime.Composer

/**
 * The content of the history dashboard's destinations (opened orders, closed orders, a deal's
 * details and its chart), each in the form the navigation graph takes: a lambda of the
 * destination's scope, its back stack entry, the composer and the changed flags. The screens these
 * show are not part of this code, so each destination composes nothing of its own.
 */
object HistoryNavHost {

    /** The history dashboard's opened orders. */
    class OpenedOrdersContent : Function4<Any?, Any?, Composer, Int, Unit> {
        override fun invoke(scope: Any?, entry: Any?, composer: Composer, changed: Int) = Unit
    }

    /** The history dashboard's closed orders. */
    class ClosedOrdersContent : Function4<Any?, Any?, Composer, Int, Unit> {
        override fun invoke(scope: Any?, entry: Any?, composer: Composer, changed: Int) = Unit
    }

    /** A deal's details, opened from the dashboard. */
    class DetailsContent : Function4<Any?, Any?, Composer, Int, Unit> {
        override fun invoke(scope: Any?, entry: Any?, composer: Composer, changed: Int) = Unit
    }

    /** A deal's chart, opened from its details. */
    class ChartContent : Function4<Any?, Any?, Composer, Int, Unit> {
        override fun invoke(scope: Any?, entry: Any?, composer: Composer, changed: Int) = Unit
    }
}
