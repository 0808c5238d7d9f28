/*
 * Declares an empty class with no members or behavior.
 */
package kyc.phone

class KycPlaceholder
