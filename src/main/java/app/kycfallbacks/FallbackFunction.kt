package app.kycfallbacks

/**
 * The value a failed KYC load falls back to: the same mapping as [app.misc.FunctionalAdapter],
 * which turns any error into the default document provider.
 */
typealias FallbackFunction = app.misc.FunctionalAdapter
