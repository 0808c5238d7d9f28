package app.deposit.billing

import app.combine.QuadFunction
import app.restriction.TotalWarning
import com.quavenor.core.util.Optional
import com.quavenor.deposit.card.CardPaymentViewModel
import com.quavenor.deposit.card.CardRestrictions

final class RestrictionStateCombiner(
    val `$viewModel`: CardPaymentViewModel,
) : QuadFunction<Any?, Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val restriction = p1 as Optional<TotalWarning>
        val contractsUpdate = p2 as RestrictionLoadState
        val addCardErrorMessage = p3 as String?
        val hasCards = p4 as Boolean
        val isVisible = CardRestrictions.isVisible(this.`$viewModel`.restrictionConfig, addCardErrorMessage)
        val isProgress = contractsUpdate == RestrictionLoading && isVisible

        // A present restriction is kept as is while there is no error message and no cards
        return if (
            restriction.isPresent() && addCardErrorMessage!!.isEmpty() && hasCards.not()
        ) {
            CardRestrictionState(restriction, isProgress)
        }
        else if (isVisible.not()) {
            CardRestrictionState(Optional.empty(), isProgress)
        }
        else if (contractsUpdate is RestrictionLoaded) {
            CardRestrictionState(contractsUpdate.restrictionData, isProgress)
        }
        else {
            CardRestrictionState(Optional.empty(), isProgress)
        }
    }
}
