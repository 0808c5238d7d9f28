package features

/** Whether the feature [name] is on; false when there is no provider. */
fun FeaturesProvider?.isEnabled(name: String): Boolean = this != null && this.isEnabled(name)
