/*
 * Runs one of seven actions on an untyped target, picked by an integer case, and casts the target
 * to the type that case expects. Cases 0, 3 and 4 have a side effect and return Unit. Cases 1 and
 * 5 read a fragment argument. Case 2 builds a stream of new-asset badges from a repository, and
 * any other index builds a fading controller from a splash fragment's views. The casts are
 * unchecked, so a target of the wrong type for its index fails with ClassCastException when
 * invoked.
 */
package velrorex.ui

import android.os.Build
import android.os.Parcelable
import app.callbacks5.PrimaryLambdaSwitch
import app.dispatch3.ValueMapper
import app.lambda.FragmentUtils
import com.quavenor.asset.repository.AssetNewBadgeRepositoryImpl
import com.quavenor.core.CoreServices
import com.quavenor.core.ext.RxExt
import com.quavenor.core.microservices.kyc.response.restriction.KycRequirementConfirm
import com.quavenor.dialogs.kycconfirmation.KycConfirmationDialog
import com.quavenor.fragment.FxNextExpirationToast
import com.quavenor.generalsettings.trading_mode.VelroRex
import com.quavenor.splash.SplashFadingController
import com.quavenor.splash.SplashFragment
import com.quavenor.withdrawal.method.oneclick.OneClickWithdrawalViewModel
import io.reactivex.Flowable
import io.reactivex.functions.Function3
import java.util.concurrent.TimeUnit

/**
 * Runs one of several small actions on [target], chosen by [caseIndex].
 */
class SwitchAction(val target: Any?, val caseIndex: Int) : () -> Any? {
    override fun invoke(): Any? = when (caseIndex) {
        // Passes SIMPLE to the stored callback; the cast is unchecked, so a callback with another
        // parameter type fails only when it uses the value.
        0 -> {
            @Suppress("UNCHECKED_CAST")
            (target as (VelroRex) -> Unit).invoke(VelroRex.SIMPLE)
            Unit
        }
        // Bundle.getInt gives 0 when the key is absent, so a missing id cannot be told apart from
        // id 0.
        1 -> { FragmentUtils.requireArgs(target as FxNextExpirationToast).getInt("ARG_ACTIVE_ID") }
        2 -> {
            // throttleLatest lets through at most one event per minute and keeps the latest, so
            // ticks drive a recompute no more than once a minute.
            val ticks = CoreServices.serviceHub().eventStream().throttleLatest(1L, TimeUnit.MINUTES)
            val repository = target as AssetNewBadgeRepositoryImpl
            val accountMapper = PrimaryLambdaSwitch(5)
            val accounts = repository.authManager.account.map { accountMapper(it) }.distinctUntilChanged()
            val featureMapper = ValueMapper(5)
            val featureEnabled = repository.featuresProvider.observeFeature("show-new-asset-labels").map { featureMapper(com.quavenor.core.util.Optional.of(it)) }
            val combiner = repository.newAssetsCombiner
            // combineLatest emits only after each of the three sources has emitted once, then
            // again on every change of any of them.
            val combined = Flowable.combineLatest(
                featureEnabled,
                ticks,
                accounts,
                Function3 { enabled, tick, account -> combiner(enabled, tick, account) },
            ).observeOn(repository.schedulers.observeScheduler())
            val badgesMapper = repository.newBadgesMapper
            // Equal combinations in a row are dropped, and switchMap drops the previous badge
            // stream whenever a new combination arrives.
            val switched = combined.distinctUntilChanged().switchMap { badgesMapper(it) }
            RxExt.replayShared(switched)
        }
        3 -> {
            @Suppress("UNCHECKED_CAST")
            (target as (() -> Unit)?)?.invoke()
            Unit
        }
        4 -> {
            val state = (target as OneClickWithdrawalViewModel).isChecked
            // Flips the checked flag, for example false becomes true.
            state.value = !state.value
            Unit
        }
        5 -> {
            val arguments = FragmentUtils.requireArgs(target as KycConfirmationDialog)
            // API 33 added the class-typed getParcelable; older releases only have the deprecated
            // untyped form.
            val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= 33) {
                arguments.getParcelable("ARG_REQUIREMENT_CONFIRM", KycRequirementConfirm::class.java)
            } else {
                @Suppress("DEPRECATION")
                arguments.getParcelable("ARG_REQUIREMENT_CONFIRM")
            }
            if (parcelable == null) {
                throw IllegalArgumentException("Required value 'ARG_REQUIREMENT_CONFIRM' was null")
            }
            parcelable as KycRequirementConfirm
        }
        else -> {
            // Reached for every caseIndex outside 0 to 5, negative values included.
            val fragment = target as SplashFragment
            SplashFadingController(
                fragment.binding.splash,
                fragment.binding.animation,
            )
        }
    }
}
