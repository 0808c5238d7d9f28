package formatting

/**
 * Formats the phone numbers that the phone input use cases take; the hand-wired factories make one
 * for each use case they build.
 */
class PhoneNumberFormatter : phonenumber.PhoneNumberFactory()
