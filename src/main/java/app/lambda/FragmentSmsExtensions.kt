package app.lambda

import android.content.IntentFilter
import app.sms.SmsCodeContract
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.util.DynamicReceiverRegistrar

/**
 * Register [SmsRetriever] to catch the SMS code.
 *
 * @param contract contract to notify about the SMS received
 *
 * @see SmsCodeContract
 * @see SmsRetriever
 */
fun IQFragment.attachSmsRetriever(contract: SmsCodeContract) {
    // Receiver for the retrieved SMS which is handled by SmsConsentReceiver
    val smsReceiver = DynamicReceiverRegistrar(
        SmsConsentReceiver(contract),
        IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
    )

    // Bind the receiver registrar to the view lifecycle
    viewLifecycleOwner.lifecycle.addObserver(smsReceiver)
    // A null sender accepts a consent message from any number. viewLifecycleOwner is read above,
    // so this must be called while the fragment's view exists.
    SmsRetriever.getClient(FragmentExtensions.contextOf(this)).startSmsUserConsent(null)
}
