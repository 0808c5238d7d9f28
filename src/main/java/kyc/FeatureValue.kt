package kyc

/** A value that the KYC streams are asked for: the id ([value]) of the customer whose steps they follow. */
class FeatureValue(val value: Long)
