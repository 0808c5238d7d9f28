/*
 * Packs four unrelated callbacks into one Function1. The kind value picks the branch, and first
 * and second hold the captured values, which are cast back to the types that branch expects on
 * every call. Kind 0 refreshes a stored instrument's invest data from a received list and
 * publishes a change event when its limits differ. Kind 1 opens a KYC step screen for the fragment
 * passed in. Kind 2 fills the failed-payment screen from a payment status result and reports an
 * analytics event, and any other kind bundles its three inputs into a Triple.
 */
package app.callbacks4

import app.deposit.complete.CopyClickListener
import app.functions8.DocumentStepFactoryImpl
import app.lambda.ViewUtils
import app.logging.Logger2
import com.quavenor.core.Core
import com.quavenor.core.CoreServices
import com.quavenor.core.microservices.billing.response.failure.PaymentStatus
import com.quavenor.core.microservices.billing.response.failure.PaymentStatusResponse
import com.quavenor.core.microservices.trading.response.invest.InvestInstrumentData
import com.quavenor.core.ui.Resource
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.deposit.complete.CompletePaymentDarkFragment
import com.quavenor.hor.app.IQHorApplication
import com.quavenor.instruments.Instrument
import com.quavenor.instruments.InvestInstrumentManager
import com.quavenor.kyc.document.upload.DocumentParams
import com.quavenor.kyc.navigator.KycNavigatorFragment
import kotlin.collections.first
import kotlin.concurrent.write
import kotlin.jvm.internal.Ref
import kotlin.text.isBlank
import java.util.UUID

/**
 * first and second are read only through casts inside each branch, so they must match the types
 * the chosen kind expects.
 */
class CaptureFunction(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : Function1<Any?, Any?> {
    override fun invoke(o: Any?): Any? = when (kind) {
        0 -> {
            @Suppress("UNCHECKED_CAST")
            val qualities = o as List<InvestInstrumentData>?
            val id = second as UUID
            val manager = first as InvestInstrumentManager

            // The lookup happens before the lock is taken, so the entry is read again under the
            // lock and may be gone by then.
            val instrument = manager.findInstrument(id)
            // A missing or non-opened instrument leaves the manager untouched, and the call still
            // returns Unit.
            if (instrument != null && instrument.status == Instrument.Status.OPENED) {

                // Prefers the quality whose key matches the instrument's current invest data and
                // otherwise takes the list's first entry. A null list fails at !!, and an empty
                // list makes first() throw NoSuchElementException.
                val newQuality = qualities!!.firstOrNull { it.key == instrument.investData?.key }
                    ?: qualities.first() as InvestInstrumentData

                val instrumentId = instrument.id
                val updated = instrument.copy(investData = newQuality)

                // The read, replacement and comparison all run under the manager's write lock, so
                // no other holder of that lock can change the entry in between.
                manager.lock.write {
                    val old = manager.instruments[instrumentId]
                    if (old != null) {
                        manager.instruments[instrumentId] = updated
                        // Bit flags of the limits that differ from the stored instrument
                        var eventFlags = if (old.expiration == updated.expiration) 0 else 128
                        if (old.minAmount != updated.minAmount) {
                            eventFlags = eventFlags or 0x100
                        }
                        if (old.maxAmount != updated.maxAmount) {
                            eventFlags = eventFlags or 0x200
                        }
                        // For example, the same expiration with only minAmount changed gives 0x100
                        // (256), and all three differing gives 0x380 (896). With no difference,
                        // the entry is still replaced but no event is emitted.
                        if (eventFlags != 0) {
                            manager.instrumentUpdates.onNext(InstrumentChanged(updated, eventFlags))
                        }
                    } else {
                        // The entry was removed after the lookup, so nothing is stored or emitted.
                        Logger2.warn(InvestInstrumentManager.TAG, "Error update instrument = $updated", null)
                    }
                }
            }
            Unit
        }
        1 -> {
            // o is the fragment that hosts the step, and a new navigator entry is built from the
            // captured params on every call.
            val fragment = o as IQFragment
            val navigatorFactory =
                (first as DocumentStepFactoryImpl).navigatorFactory
            val params = second as DocumentParams
            KycNavigatorFragment.showStepFragment(
                fragment,
                navigatorFactory.createNavigatorEntry(params)
            )
            Unit
        }
        2 -> {
            @Suppress("UNCHECKED_CAST")
            val resource = o as Resource<PaymentStatusResponse>?
            val response = resource?.data
            @Suppress("UNCHECKED_CAST")
            val conversionValueRef = first as Ref.ObjectRef<Double?>
            // The screen is filled only for a successful resource that carries data; otherwise the
            // branch goes straight to the analytics event.
            if (resource != null && resource.isSuccess && response != null) {
                // The server's message wins, and without one the fallback text depends on whether
                // the payment is still in progress.
                val errorMessage = response.message ?: if (response.status == PaymentStatus.IN_PROGRESS) {
                    CoreServices.getString(2132086205)
                } else {
                    CoreServices.getString(2132082824)
                }

                // Written to the shared ref so the analytics event sees it. A null code clears any
                // value left by an earlier call.
                conversionValueRef.element = response.code?.toDouble()
                val categories = response.categories
                val fragment = second as CompletePaymentDarkFragment
                val message = errorMessage ?: fragment.getString(2132083499)

                val binding = fragment.binding
                binding.line1.text = message
                ViewUtils.show(binding.line1)
                val copyErrorMessage = binding.copyErrorMessage
                // The copy action is offered only for non-blank text and copies exactly the
                // message shown.
                if (!message.isBlank()) {
                    ViewUtils.show(copyErrorMessage)
                    copyErrorMessage.setOnClickListener(CopyClickListener(fragment, message))
                } else {
                    ViewUtils.hide(copyErrorMessage)
                }

                val leftCategory = categories?.firstOrNull()
                // The right button gets the second category only when at least two exist. For
                // example, a single category binds the left button to it and the right button to
                // null.
                val rightCategory = categories?.takeIf { it.size > 1 }?.get(1)

                fragment.bindButton(binding.leftButton, leftCategory)
                fragment.bindButton(binding.rightButton, rightCategory)
            }

            (Core.getInstance() as IQHorApplication).analytics.sendEvent(
                conversionValueRef.element ?: -2.0,
                "deposit-page_failed"
            ).send()
            // The analytics event above is sent on every call, even for failed or empty results.
            // It uses the ref's current value, which may come from an earlier call, or -2.0 when
            // the ref holds none.
            Unit
        }
        else -> {
            val kycQuestionnaireExists = o as Map<*, *>
            val sections = first as List<*>
            val kycReplyStatus = second as Map<*, *>
            // Reorders the inputs so the captured sections and reply statuses come first and the
            // invoked map comes last.
            Triple(sections, kycReplyStatus, kycQuestionnaireExists)
        }
    }
}
