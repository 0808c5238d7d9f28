/*
 * Exposes the account stream of CoreServices.authManager() as a functional interface, and its
 * companion implements that interface and also forwards hasAccount and hasSession, so
 * AccountProvider itself serves as the default provider.
 */
package com.quavenor.core.manager

import com.quavenor.core.CoreServices
import com.quavenor.core.IQAccount
import io.reactivex.Flowable

fun interface AccountProvider {
    fun account(): Flowable<IQAccount?>

    companion object : AccountProvider {
        final override fun account(): Flowable<IQAccount?> {
            return CoreServices.authManager().account as Flowable<IQAccount?>
        }

        fun hasAccount(): Flowable<Boolean> {
            return CoreServices.authManager().hasAccount()
        }

        fun hasSession(): Flowable<Boolean> {
            return CoreServices.authManager().hasSession()
        }
    }
}
