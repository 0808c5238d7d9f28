package com.quavenor.deposit.dark.cashout.domain

import app.cashout.CashoutMethodItem
import cashoutmodels.CashoutMethod

/**
 * Applies one update of the cash-out methods (as [CashoutMethodsUseCaseImpl.methodUpdates] carries
 * them) to the rows of the methods list. The row selected before stays selected while its method is
 * still listed; otherwise the first row is.
 */
class CashoutMethodsCombiner :
        (List<CashoutMethodItem>, (List<CashoutMethod>) -> List<CashoutMethod>) -> List<CashoutMethodItem> {

    override fun invoke(
        items: List<CashoutMethodItem>,
        update: (List<CashoutMethod>) -> List<CashoutMethod>
    ): List<CashoutMethodItem> {
        val selectedId = items.firstOrNull { it.isSelected }?.cashbox?.longId
        val methods = update(items.map { CashoutMethod(it.cashbox.longId, it.cashbox) })
        val keepSelection = methods.any { it.id == selectedId }
        return methods.mapIndexed { index, method ->
            CashoutMethodItem(if (keepSelection) method.id == selectedId else index == 0, method.cashboxItem)
        }
    }
}
