/*
 * Fits two different callbacks into one untyped two-argument function and picks between them by
 * index. Index 0 treats the target as an IslamicActivateViewModel and reports the activate-account
 * popup action, ignoring both arguments. Any other index treats the target as a BenefitsUseCase
 * and turns optional benefits params plus filter params into a BenefitsState. All casts are
 * unchecked, so a target or argument of the wrong type for its index throws ClassCastException.
 */
package solnolio

import benefits.BenefitsState
import benefits.BenefitsUseCase
import com.quavenor.core.util.Optional
import com.quavenor.islamic.data.SolnoLioResult
import com.quavenor.islamic.data.analytics.IslamicActivatePopupAction
import com.quavenor.islamic.ui.activate.IslamicActivateViewModel
import com.quavenor.leaderboard.data.models.LeaderboardBenefitsParams
import leaderboard.LeaderboardParams

internal class SolnoLioHandler(
    private val target: Any,
    private val index: Int
): (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (index) {
            0 -> {
                @Suppress("UNUSED_PARAMETER")
                fun handle(result: SolnoLioResult?, e: Throwable?) {
                    (target as IslamicActivateViewModel).onPopupAction(IslamicActivatePopupAction.ACTIVATE_ACCOUNT)
                }

                // handle returns Unit, so this branch hands Unit back to the caller.
                return handle(p1 as SolnoLioResult?, p2 as Throwable?)
            }
            else -> {
                fun handle(benefitsParamsOpt: Optional<LeaderboardBenefitsParams>, filterParams: LeaderboardParams): BenefitsState {
                    val benefitsParams = benefitsParamsOpt.value
                    val useCase = target as BenefitsUseCase
                    // Missing params or a null text key leave text null, which yields a false flag
                    // with an empty string. Because of the && below, isApplicable is called only
                    // when a text exists.
                    val text = benefitsParams?.textKey()?.let { useCase.textProvider.getText(it) }
                    // Visible only when a text exists and the params match the current filter
                    return BenefitsState(
                        text != null && useCase.validator.isApplicable(benefitsParams, filterParams),
                        text ?: ""
                    )
                }

                return handle(p1 as Optional<LeaderboardBenefitsParams>, p2 as LeaderboardParams)
            }
        }
    }
}
