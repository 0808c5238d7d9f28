package app.di

/** Opens a feature's screens; handed out by the parent component. */
class FeatureNavigator
