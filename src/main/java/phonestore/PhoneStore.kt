package phonestore

import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber

/** The phone number the user last had checked, kept for the screens that follow; null before any. */
object PhoneStore {
    @Volatile
    @JvmStatic
    var lastPhone: PhoneNumber? = null
}
