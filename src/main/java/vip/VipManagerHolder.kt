package vip

import com.quavenor.core.microservices.chat.response.vip.ManagerContactInfo

/** Keeps the contacts of the user's personal manager that the trade room received last. */
class VipManagerHolder {
    /** The manager's contacts; null while none were received (or the user has no manager). */
    @JvmField
    @Volatile
    var manager: ManagerContactInfo? = null

    companion object {
        private val holder = VipManagerHolder()

        /** The app's one holder. */
        @JvmStatic
        fun getInstance(): VipManagerHolder = holder
    }
}
