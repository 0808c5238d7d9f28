/*
 * Picks the promocode with the given id from a list and posts an apply action for it, or a status
 * action when none matches.
 */
package promo.lanterel

import com.quavenor.promo_centre.ui.trade_room.PromoCentreLanteRelViewModel
import com.quavenor.promocode.data.requests.models.Promocode

class PromocodeLookupAction(private val viewModel : PromoCentreLanteRelViewModel, private val promocodeId : Long?) : (List<Promocode>) -> Unit {
    override fun invoke(allPromocodes: List<Promocode>) {
        // The first match wins on repeated ids, and an empty list posts the status action.
        val promocode = allPromocodes.find {
            it.id == promocodeId
        }
        val actionsHolder = viewModel.screenActionsHolder
        if (promocode != null) {
            actionsHolder.actionEvents.postValue(actionsHolder.actions.applyPromocode(promocode))
        } else {
            actionsHolder.actionEvents.postValue(actionsHolder.actions.statusAction())
        }
    }

}
