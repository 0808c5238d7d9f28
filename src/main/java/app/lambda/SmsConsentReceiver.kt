package app.lambda

import android.content.Context
import android.content.Intent
import app.sms.SmsCodeContract
import com.google.android.gms.auth.api.phone.SmsRetriever

/** Passes the SMS retriever's broadcasts on to [contract]; other broadcasts are ignored. */
class SmsConsentReceiver(private val contract: SmsCodeContract) : BroadcastReceiverHandler() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == SmsRetriever.SMS_RETRIEVED_ACTION) {
            contract.onSmsRetrieved(intent)
        }
    }
}
