/*
 * Acts as an observer callback that picks one of four reactions by type. Branches 0, 2 and the
 * default ignore null, and otherwise show a toast, apply a badge state, or update image indicators
 * with a count. Branch 1 loop-checks the found supertypes and falls back to a default when there
 * are none. It then writes the processed list back into the same Supertypes object.
 */
package welcome.actions

import typesystem.ContextLifecycleHandler
import typesystem.DebouncedFunction
import typesystem.PopupLiveDataObserver
import android.widget.ImageView
import com.quavenor.core.CoreServices
import com.quavenor.core.LazyString
import com.quavenor.fragment.leftpanel.DotAnimationController
import com.quavenor.portfolio.hor.BadgeState
import com.quavenor.welcome.register.trial.TrialRegistrationDialog
import indicators.ImageIndicators

class ObserverLambda(
    private val target: Any,
    private val type: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when(type) {
            0 -> {
                if(p1 != null) {
                    val trialRegistrationDialog = target as TrialRegistrationDialog
                    val message = p1 as LazyString

                    CoreServices.showToast(trialRegistrationDialog,message)
                }
            }
            1 -> {
                val supertypes = p1 as PopupLiveDataObserver.Supertypes
                var collection = supertypes.allSupertypes

                val target = target as PopupLiveDataObserver
                // The check sees the collection as found, before the fallback, so a default
                // supertype is not loop-checked here.
                target.loopChecker().check(
                    target,
                    collection,
                    ContextLifecycleHandler(target, 0),
                    DebouncedFunction(target, 0)
                )
                // Fall back to the default supertype when none were found
                if (collection.isEmpty()) {
                    collection = target.defaultSupertype()?.let { listOf(it) } ?: emptyList()
                }
                supertypes.supertypesWithoutCycles = target.processSupertypes(
                    if (collection is List) collection else collection.toList()
                )
            }
            2 -> {
                if (p1 != null) {
                    val badgeState = p1 as BadgeState

                    DotAnimationController.applyBadgeState(target as DotAnimationController, badgeState)
                }
            }
            else -> {
                if(p1 != null) {
                    // Any Number is truncated to Int, so 3.7 becomes 3 before reaching the
                    // indicators.
                    val blockedCounter = (p1 as Number).toInt()

                    ImageIndicators.update(target as Array<ImageView>, blockedCounter)
                }
            }
        }
    }
}
