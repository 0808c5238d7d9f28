package app.dispatch

import actions.ActionFunction
import buy.BuyFunction
import com.quavenor.core.LazyString
import com.quavenor.core.microservices.configuration.response.Country
import com.quavenor.core.util.Optional
import com.quavenor.instrument.confirmation.BuyHelper
import com.quavenor.instrument.expirations.forex.ForexExpirationChooserViewModel
import com.quavenor.instruments.InstrumentData
import com.quavenor.multi_balance.common.domain.BalanceFunction
import com.quavenor.vellarex.VideosHelper
import app.deposit.complete.DepositCompositionHandler
import app.trading.option.ResultHandler
import io.reactivex.functions.Function
import items.ItemsFunction
import app.functions9.SwitchLambda
import model.ViewData
import result.Result
import text.LazyStringFunction

class ResultMapper2(val function: Function1<Any?, Any?>, val kind: Int) :
    Function<Any, Any?>, com.airbnb.lottie.LottieListener<com.airbnb.lottie.LottieComposition> {

    override fun onResult(composition: com.airbnb.lottie.LottieComposition) {
        (function as DepositCompositionHandler).invoke(composition)
    }

    override fun apply(o: Any): Any? = when (kind) {
        0 -> (function as ResultFunction).invoke(o) as Result?
        2 -> (function as ResultHandler).invoke(o) as ViewData?
        3 -> {
            ForexExpirationChooserViewModel.Companion
            (function as ResultHandler).invoke(o) as InstrumentData?
        }
        4 -> (function as SwitchLambda).invoke(o) as VideosHelper.Update?
        5 -> (function as ActionFunction).invoke(o) as Int?
        6 -> (function as SwitchLambda).invoke(o) as Result?
        7 -> (function as ItemsFunction).invoke(o) as List<*>?
        8 -> (function as SwitchLambda).invoke(o) as Country?
        9 -> (function as SwitchLambda).invoke(o) as io.reactivex.SingleSource<*>?
        10 -> (function as ResultHandler).invoke(o) as io.reactivex.SingleSource<*>?
        11 -> (function as LazyStringFunction).invoke(o) as LazyString?
        12 -> (function as ResultHandler).invoke(o) as Map<*, *>?
        13 -> (function as SwitchLambda).invoke(o) as Result?
        14 -> (function as SwitchLambda).invoke(o) as String?
        15 -> {
            BuyHelper.Companion
            (function as BuyFunction).invoke(o) as io.reactivex.SingleSource<*>?
        }
        16 -> (function as BalanceFunction).invoke(o) as io.reactivex.SingleSource<*>?
        17 -> (function as SwitchLambda).invoke(o) as Result?
        18 -> (function as SwitchLambda).invoke(o) as Optional<*>?
        else -> (function as SwitchLambda).invoke(o) as Optional<*>?
    }
}
