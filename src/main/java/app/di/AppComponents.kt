package app.di

import android.content.Context

/** The app's components as a screen reaches them from its context. */
object AppComponents {
    fun from(context: Context): Components = Components

    object Components {
        fun kycStarter(): KycStarter = KycStarter
    }

    /**
     * Readies the identity check (KYC) flow before it is opened. The flow needs nothing set up
     * beforehand, so [prepare] only hands the starter back.
     */
    object KycStarter {
        fun prepare(): KycStarter = this
    }
}
