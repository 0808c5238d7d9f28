/*
 * Runs one of five parameterless actions, chosen by kind, against the target given at
 * construction. Each branch casts target to the type it needs, so a kind paired with the wrong
 * target fails with ClassCastException only when invoked. Kinds 0 to 3 build and return an object,
 * and every other kind performs a side effect and returns Unit.
 */
package app.dispatch4

import android.os.Build
import android.os.Parcelable
import callbacks.MapStep
import callbacks.MapStepAdapter
import com.quavenor.balancemenu.ui.fragment.VerBalancesMenuFragment
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.phoneconfirmation.PhoneConfirmationMode
import com.quavenor.phoneconfirmation.confirm.PhoneConfirmFragment
import com.quavenor.popups_api.SwapChangePopup
import com.quavenor.promocode.data.repository.PromocodeRepositoryImpl
import com.quavenor.swap.changed.SwapChangedDialog
import com.quavenor.swap.changed.SwapChangedViewModel
import compat.PopupArgs
import extensions.FragmentExtensions
import extensions.KClassExtensions
import requests.Request2
import toggles.ToggleOwner

/**
 * Parameterless actions bound to a target object; [kind] selects which action runs.
 */
class DeferredAction(private val target: Any?, private val kind: Int) : () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val impl = target as PromocodeRepositoryImpl
                // observeUpdates is read before the event pipeline is built and passed as the last
                // argument of Request2.create. The pipeline moves events onto the observe
                // scheduler before mapping them.
                val on = impl.observeUpdates()
                val scheduler = RxSchedulers.observeScheduler
                val events = impl.events.observeOn(scheduler)
                val mapStep = MapStep(1)
                val mapped = events.map(MapStepAdapter(mapStep, 1))
                val supplier = BoundSupplier(0, impl, mapped)
                val tag = KClassExtensions.displayName(BillingSource::class)
                return Request2.create(impl.requestManager, tag, supplier, on)
            }
            1 -> {
                val dialog = target as SwapChangedDialog
                val bundle = FragmentExtensions.requireArgs(dialog)
                // From API 33 the bundle is read through PopupArgs, and older versions use the
                // untyped getParcelable with key "arg.popup". Either way a missing value throws
                // IllegalArgumentException before the cast.
                val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= 33) {
                    PopupArgs.read(bundle) as Parcelable?
                } else {
                    bundle.getParcelable<Parcelable>("arg.popup")
                }
                if (parcelable == null) {
                    throw IllegalArgumentException("Required value 'arg.popup' was null")
                }
                val popup = parcelable as SwapChangePopup
                return SwapChangedViewModel.get(dialog, popup)
            }
            2 -> {
                val serializable = FragmentExtensions.requireArgs(target as PhoneConfirmFragment).getSerializable("ARG_MODE")
                // A missing ARG_MODE entry fails here, because the cast is to a non-null type.
                return serializable as PhoneConfirmationMode
            }
            3 -> {
                val decorView = FragmentExtensions.requireHostActivity(target as VerBalancesMenuFragment).window.decorView
                return decorView
            }
            else -> {
                (target as ToggleOwner).toggle.setEnabled(false)
                // Any kind outside 0 to 3, including negative ones, reaches this branch.
                return Unit
            }
        }
    }
}
