package features

/**
 * The app events' integrity check: whether it is on ([enabled]) and whether it samples the events it
 * checks ([sampleEnabled]); integrity.FeatureIntegrityInitializer sets both.
 */
object IntegrityFeature {
    @JvmField
    var enabled: Boolean = false

    @JvmField
    var sampleEnabled: Boolean = false
}
