package app.sms

import android.content.Intent

/** A screen that waits for a code sent by SMS; the SMS retriever tells it about the SMS caught. */
interface SmsCodeContract {
    /** [intent] is the SMS retriever's broadcast; its extras hold the status and the consent. */
    fun onSmsRetrieved(intent: Intent)
}
