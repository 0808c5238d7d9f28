/*
 * A no-argument supplier picked by kind. It can read navigation arguments, pick a favourite-asset
 * source, flip a Compose boolean, start a one-shot read of a quantity stream, take the second text
 * part, or run an amount calculation. Kinds 2 and 3 return Unit.
 */
package app.kyc.lambdas

import androidx.compose.runtime.MutableState
import app.functions2.ActionFunction
import app.functions8.ResultFunction
import app.lambda.FragmentUtils
import com.quavenor.asset.repository.FavoriteAssetDataSource
import com.quavenor.asset.repository.FavoriteAssetDataSourceProvider
import com.quavenor.asset.repository.FavoriteAssetLocalDataSource
import com.quavenor.instrument.marginal.cross.quantity.CrossMarginQuantityModelImpl
import com.quavenor.kyc.navigator.KycNavigatorFragment
import com.quavenor.vip.RequestCallFragment
import io.reactivex.rxkotlin.subscribeBy
import java.math.BigDecimal
import textparts.SplitText
import viewmodel.BooleanViewModel

class ValueSupplier(val target:Any,val kind:Int):()->Any?{
    override fun invoke(): Any? {
        return when(kind) {
            0 -> {FragmentUtils.requireArgs(target as KycNavigatorFragment).getBoolean("ARG_NAV_RETURN_TO_PARENT")}
            1-> {val holder = target as FavoriteAssetDataSourceProvider
                // When the watchlist-assets feature is on, the provider's remote source is used.
                // Otherwise a new local source is made on each call.
                if (holder.features.isEnabled("watchlist-assets")) holder.remoteDataSource.get() as FavoriteAssetDataSource else FavoriteAssetLocalDataSource()}
            2 ->{val holder = target as MutableState<Boolean>
                holder.value=!holder.value
                Unit}
            3 ->{val asset = target as CrossMarginQuantityModelImpl
                asset.autoDispose(asset.repository.stream.firstOrError().subscribeBy(ActionFunction(7) as (Throwable) -> Unit, ResultFunction(asset, 9)))
                Unit
            }
            // This yields the second part only when there are at least two. For example, [a, b, c]
            // gives b, and [a] gives null.
            4->{(((target as SplitText).parts.value as List<*>).let{if(it.size>1) it[1] else null} as String?)}
            5-> (target as RequestCallFragment).requireArguments().getLong("extra_session")
            else -> {val t= target as BooleanViewModel
                // A null selected option throws NullPointerException before anything is
                // calculated.
                t.calculator.calculate(t.amount.value as BigDecimal,t.selectedOption.value!!.code,t.balanceProvider.current(),t.currency)}
        }
    }
}
