package phonenumber

/** Handed to the phone input use cases, which build the numbers they check from what is typed. */
open class PhoneNumberFactory
