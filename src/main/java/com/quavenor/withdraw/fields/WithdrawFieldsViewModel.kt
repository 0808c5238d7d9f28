package com.quavenor.withdraw.fields

import androidx.lifecycle.ViewModel
import com.quavenor.core.CoreServices

/** The model of the withdrawal fields screen ([WithdrawFieldsFragment]). */
class WithdrawFieldsViewModel : ViewModel() {

    /** Works out what a payout comes to once its commission is taken. */
    val commissionProvider = withdrawfields.CommissionProvider()

    /** Gives the app's strings by resource id. */
    val stringResolver: strings.StringProvider = strings.StringProvider.Default()

    /** Gives the texts that the withdrawal warning feature names by key. */
    val stringProvider = KeyStrings()

    /** The texts of the app's string resources, looked up by name. */
    class KeyStrings {
        /** The text of the string resource named [key]; null when there is none. */
        fun resolve(key: String): String? {
            val context = CoreServices.getContext()
            val id = context.resources.getIdentifier(key, "string", context.packageName)
            return if (id == 0) null else context.getString(id)
        }
    }
}
