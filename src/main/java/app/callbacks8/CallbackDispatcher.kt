/*
 * Routes one Function1 to three callbacks by kind. These are a visibility filter over Kotlin
 * reflection descriptors, a reaction to an auth event on a TradeFragment, and an amount-field
 * refresh on a DepositPerformDarkFragment. Kind 1 returns a Boolean, and the others return Unit.
 */
package app.callbacks8

import app.amount.LimitState2
import app.concurrent.UiThread
import com.quavenor.activity.LanteRelActivity
import com.quavenor.deposit.dark.perform.DepositPerformDarkFragment
import com.quavenor.fragment.trade.TradeFragment
import com.quavenor.welcome.AuthDone
import app.lambda.ViewUtils2
import app.suggestions.ScrollOrDepositRunnable
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibilities

class CallbackDispatcher(@JvmField val target: Any, @JvmField val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        return when (kind) {

            // Returns true only for a non-private member for which findInvisibleMember finds
            // nothing from the target declaration. Private members are rejected up front, without
            // the lookup.
            1 -> {
                val descriptor = value as CallableMemberDescriptor
                val visibility = descriptor.visibility
                if (!DescriptorVisibilities.isPrivate(visibility)) {
                    val descriptor2 = target as DeclarationDescriptor
                    val specificity = DescriptorVisibilities.findInvisibleMember(DescriptorVisibilities.ALWAYS_SUITABLE_RECEIVER, descriptor, descriptor2, false)
                    specificity == null
                } else {
                    false
                }
            }

            0 -> {
                // Acts only on END_TRIAL; any other AuthDone value or null does nothing.
                if (value != null && value as AuthDone == AuthDone.END_TRIAL) {
                    val fragment = this.target as TradeFragment
                    val activity = fragment.activity as LanteRelActivity?
                    if (activity != null) {
                        val splash = activity.splashFragment
                        // Closes the splash if one exists, then schedules ScrollOrDepositRunnable
                        // on the UI handler 1000 ms later. Both steps are skipped without a
                        // LanteRelActivity.
                        splash?.close()
                        UiThread.handler.postDelayed(ScrollOrDepositRunnable(fragment, 1), 1000L)
                    }
                    // Runs even when the fragment has no LanteRelActivity.
                    fragment.viewModel.check()
                }
                Unit
            }

            else -> {
                if (value != null) {
                    val state = value as LimitState2
                    val fragment = this.target as DepositPerformDarkFragment
                    val binding = fragment.binding
                    val editText = binding.depositConvertedAmountEdit
                    // Applies the new state using the previous one stored in cryptoFieldWatcher,
                    // then stores the new state. The next update therefore receives this one as
                    // its previous value. Swapping the two lines would pass the new state as both.
                    ViewUtils2.applyAmount(editText, fragment.cryptoFieldWatcher, state)
                    fragment.cryptoFieldWatcher = state
                }
                Unit
            }
        }
    }
}
