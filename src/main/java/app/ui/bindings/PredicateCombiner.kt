/*
 * Combines two values according to kind. Kind 0 is true only for a PAID status on a real balance,
 * and kind 1 matches a user id against the stored prefs. Other kinds apply the second argument as
 * a function to a BalanceUpdate2.
 */
package app.ui.bindings

import app.orders.storage.BalanceUpdate2
import com.quavenor.asset.repository.FavoriteAssetLocalDataSource
import com.quavenor.deposit_bonus.data.models.AldaFenStatus

class PredicateCombiner(val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> {
            val status = p1 as AldaFenStatus
            val isRealBalance = p2 as Boolean
            status == AldaFenStatus.PAID && isRealBalance
        }
        1 -> (p1 as Long) == (p2 as FavoriteAssetLocalDataSource.UserPrefs).userId
        else -> {
            val state = p1 as BalanceUpdate2
            (p2 as (BalanceUpdate2) -> BalanceUpdate2).invoke(state)
        }
    }
}
