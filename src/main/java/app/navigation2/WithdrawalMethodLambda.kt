/*
 * One class serving two unrelated roles chosen by type: opening the withdrawal amount screen from
 * a NavHostController, or building a CategorySearchResult from a query. The three constructor
 * values are untyped and cast per branch, so a wrong combination for the type throws at invoke
 * time.
 */
package app.navigation2

import androidx.core.os.bundleOf
import androidx.navigation.NavHostController

import app.base.R
import app.compose.nav.NavArgs
import assetcategory.CategorySearchResult
import callbacks.SearchableAsset

import com.quavenor.assets.horizontal.model.assetcategory.AssetCategory
import com.quavenor.core.data.model.ExpirationType
import com.quavenor.core.microservices.withdraw.response.PayoutCashboxBalanceV2
import com.quavenor.core.microservices.withdraw.response.PayoutCashboxMethodV2
import com.quavenor.core.microservices.withdraw.response.PayoutInProgressV2
import com.quavenor.withdrawal.presentation.WithdrawalArgs

// type 0 opens the withdrawal amount screen; any other type filters the assets by the search query
class WithdrawalMethodLambda(
    private val first: Any?,
    private val second: Any?,
    private val type: Int,
    private val third: Any?
) : (Any?) -> Any {
    override fun invoke(target: Any?): Any {
        when (type) {
            0 -> {
                val navController = target as NavHostController
                navController.navigate(
                    NavArgs(
                        R.id.withdrawAmountFragment,
                        bundleOf(
                            "Args" to WithdrawalArgs.Method(
                                first as PayoutCashboxBalanceV2,
                                second as PayoutCashboxMethodV2,
                                third as List<PayoutInProgressV2>
                            )
                        )
                    )
                )
                // Returns Unit because the function type demands a non-null Any result.
                return Unit
            }
            else -> {
                val query = target as CharSequence
                // first must be an ArrayList; any other List implementation fails the cast.
                var assets: List<*> = first as ArrayList<*>
                // An empty query skips filtering, so with three assets and query "" all three come
                // back, while a non-empty query keeps only those whose matches returns true.
                if (query.length > 0) {
                    assets = assets.filter { (it as SearchableAsset).matches(query) }
                }
                return CategorySearchResult(second as AssetCategory, assets, third as ExpirationType, query)
            }
        }
    }
}
