package phonecache

import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber

/**
 * The phone the user last entered, kept for the next time the phone input opens: as parsed
 * [phoneNumber] and as the raw [phone] string. Both are null until something is stored.
 */
class PhoneCache {
    var phoneNumber: PhoneNumber? = null

    var phone: String? = null
}
