package billing

/**
 * The billing feature settings as the app component hands them out; the app's features provider
 * ([featureconfig.FeaturesProvider]) is one.
 */
interface BillingSettings
