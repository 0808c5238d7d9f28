package phoneinput

import javax.inject.Provider
import phonenumber.PhoneNumberFactory

/** Hands out a new [PhoneNumberFactory] on each get. */
class PhoneNumberFactoryProvider : Provider<PhoneNumberFactory> {
    override fun get(): PhoneNumberFactory = PhoneNumberFactory()
}
