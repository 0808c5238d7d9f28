package featureconfig

/** The app's features as the debug menu's feature list reads them: which are on, by name. */
interface FeaturesProvider : features.FeaturesProvider, billing.BillingSettings, app.features.FeaturesProvider
