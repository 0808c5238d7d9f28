package com.quavenor.core.manager

import com.quavenor.core.CoreServices
import com.quavenor.core.IQAccount
import vo.f

fun interface AccountProvider {
    fun account(): f<IQAccount?>

    /**
     * The companion implements the interface, so AccountProvider itself can be passed wherever a
     * provider is needed.
     */
    companion object : AccountProvider {
        final override fun account(): f<IQAccount?> {
            return CoreServices.authManager().account
        }

        fun hasAccount(): f<Boolean> {
            return CoreServices.authManager().hasAccount()
        }

        fun hasSession(): f<Boolean> {
            return CoreServices.authManager().hasSession()
        }
    }
}
