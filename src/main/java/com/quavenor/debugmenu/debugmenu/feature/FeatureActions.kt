package com.quavenor.debugmenu.debugmenu.feature

/** What the feature list does when a row is tapped ([FeaturesScreenState]), under the name the list's builder uses. */
typealias FeatureActions = FeaturesScreenState
