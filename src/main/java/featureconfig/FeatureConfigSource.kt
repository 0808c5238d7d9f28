package featureconfig

/** Where the features' configuration comes from; handed out by the parent component. */
class FeatureConfigSource
