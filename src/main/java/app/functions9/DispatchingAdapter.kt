/*
 * Routes two kinds of call to one wrapped target object. As a social click listener, it treats the
 * target as the welcome fragment, starts the matching social login and records analytics. As an
 * RxJava function, it uses id to choose the function type the target is cast to and the type the
 * result is cast to. The target must match the role and id it is used with, or the casts throw
 * ClassCastException.
 */
package app.functions9

import bridge.PairFunction
import buy.BuyFunction
import com.quavenor.core.connect.analytics.TrafficCheckpoint
import com.quavenor.core.connect.analytics.TrafficMonitor
import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.core.microservices.core.register.SocialTypeId
import com.quavenor.portfolio.position.Order
import com.quavenor.signals.SignalsViewModel
import com.quavenor.lanterel.deposit.DepositFunction
import com.quavenor.welcome.combine.WelcomeCombineFragment
import confirm.ConfirmationFunction
import maps.MapFunction
import pending.PendingListItem
import result.Outcome
import social.SocialClickListener
import tracking.SocialAnalytics
import transform.TransformFunction

class DispatchingAdapter(val target: Any, val id: Int) : io.reactivex.functions.Function<Any, Any?>, SocialClickListener {

    override fun onSocialClick(type: SocialTypeId) {
        val fragment = target as WelcomeCombineFragment
        // Only the first three enum ordinals start a login and the loading state; any other type
        // skips both but is still tracked below.
        when (type.ordinal) {
            0 -> {
                fragment.viewModel.firstSocialAuth.login(fragment)
                fragment.startLoading()
            }
            1 -> {
                fragment.viewModel.secondSocialAuth.login(fragment)
                fragment.startLoading()
            }
            2 -> {
                fragment.viewModel.thirdSocialAuth.login(fragment)
                fragment.startLoading()
            }
            else -> {}
        }
        SocialAnalytics.track(type)
        TrafficMonitor.get().sendCheckpoint(TrafficCheckpoint.SOCIAL)
    }

    override fun apply(p0: Any): Any? {
        // Nullable casts let a null result through, and id 11 and every unlisted id fall to the
        // MapFunction branch.
        return when (id) {
            0 -> (target as MultiCaseMapper).invoke(p0) as PendingListItem?
            1 -> (target as ConfirmationFunction).invoke(p0) as Outcome?
            2 -> (target as TransformFunction).invoke(p0) as Outcome?
            3 -> (target as ConfirmationFunction).invoke(p0) as List<*>?
            4 -> (target as ConfirmationFunction).invoke(p0) as Order?
            5 -> (target as ConfirmationFunction).invoke(p0) as Function1<*, *>?
            6 -> (target as TransformFunction).invoke(p0) as io.reactivex.SingleSource<*>?
            7 -> (target as ConfirmationFunction).invoke(p0) as SignalsViewModel.Companion.SignalsData.Item?
            8 -> (target as ConfirmationFunction).invoke(p0) as Currency?
            9 -> (target as BuyFunction).invoke(p0) as io.reactivex.SingleSource<*>?
            10 -> (target as PairFunction).invoke(p0) as Pair<*, *>?
            12 -> (target as DepositFunction).invoke(p0) as Outcome?
            else -> (target as MapFunction).invoke(p0) as Map<*, *>?
        }
    }
}
