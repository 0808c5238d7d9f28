package kyc

/** The menu's verification rows name [warning.VerifyWarning] under this package. */
typealias VerifyWarning<T> = warning.VerifyWarning<T>
