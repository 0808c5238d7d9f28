/*
 * Runs one of four unrelated callbacks, picked by caseIndex, with target and helper holding
 * whatever that branch casts them to. Branch 0 removes an option by UUID under the option state's
 * write lock and disposes its subscription. It then emits a removal event or logs a warning, and
 * returns an empty Completable. Branch 1 wraps a feature lookup, branch 2 saves a portfolio
 * selection, and every other index opens a popup.
 */
package app.callbacks4

import com.quavenor.core.IQAccount
import com.quavenor.core.data.prefs.CrossLogoutUserPrefs
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.util.Optional
import com.quavenor.instruments.BlitzOption
import com.quavenor.instruments.BlitzOptionManager
import com.quavenor.popups_api.LocalPopup
import com.quavenor.popups_api.IxveLinBenefitsPopup
import com.quavenor.popups_api.IxveLinSelectedPopup
import com.quavenor.portfolio.hor.Selection
import com.quavenor.ixvelin.dialog.IxveLinDialogType
import com.quavenor.instruments.BlitzOptionManager.OptionState
import config.SymbolResolver
import logging.Logger
import app.router.AppRouterImpl
import io.reactivex.disposables.Disposable
import java.util.UUID
import kotlin.concurrent.write

/**
 * caseIndex is fixed for each instance, so target and helper must hold the types that branch casts
 * to, or invoke throws.
 */
class MultiActionFunction(
    val caseIndex: Int,
    val target: Any?,
    val helper: Any?
) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val p = value as OptionState
                val id = target as UUID

                // Removes the option and disposes its subscription while holding the write lock
                val instrument: BlitzOption? = p.lock.write {
                    // optionsById, disposables and options all change inside one write block, so
                    // other code using the same lock never sees one updated without the others.
                    val removed = p.optionsById.remove(id) as BlitzOption?
                    if (removed != null) {
                        // A missing disposable is tolerated, and the option is still removed from
                        // the list.
                        val disposable = p.`this$0`.disposables.remove(id) as Disposable?
                        if (disposable != null) {
                            disposable.dispose()
                        }
                        p.options.remove(removed)
                    }
                    removed
                }
                // The event is sent after the write block returns, so subscribers run without the
                // lock held.
                if (instrument != null) {
                    (helper as BlitzOptionManager).events.onNext(BlitzOptionRemoved(instrument))
                } else {
                    Logger.logWarning(
                        BlitzOptionManager.TAG,
                        "Remove failed: instrument with id $id was not found",
                        null
                    )
                }
                // A missing id only produces the warning above, so both paths complete without
                // error.
                return io.reactivex.internal.operators.completable.CompletableEmpty.INSTANCE
            }
            1 -> {
                return Optional.of((target as SymbolResolver).getFeature((helper as String)))

            }
            2 -> {
                val selection = value as Selection
                val userId = (helper as IQAccount).userId
                // Preferences are looked up by userId, so each account keeps its own last
                // selection, which this call overwrites.
                val lastSelectionPrefs = CrossLogoutUserPrefs.get(userId).portfolioSelection
                lastSelectionPrefs.set(selection)
                return Unit
            }
            else -> {
                val p = value as IQFragment
                // Only PRO_BENEFITS and PRO_SELECTED_REMINDER map to a popup, and any other dialog
                // type throws before the router is called.
                val popup: LocalPopup = when (target as IxveLinDialogType) {
                    IxveLinDialogType.PRO_BENEFITS -> IxveLinBenefitsPopup
                    IxveLinDialogType.PRO_SELECTED_REMINDER -> IxveLinSelectedPopup
                    else -> throw NoWhenBranchMatchedException()
                }
                (helper as AppRouterImpl).showPopup(p, popup)
                return Unit
            }
        }
    }
}
