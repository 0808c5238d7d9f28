package app.di

/** Receives the SMS user consent; one is built with the app module, one without. */
class SmsConsentReceiver @JvmOverloads constructor(val module: AppModule? = null)
