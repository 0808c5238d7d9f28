package com.quavenor.debugmenu.debugmenu.feature

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.chat.passcode.FeatureSource
import featureconfig.FeaturesProvider

/**
 * The view model of the debug menu's feature list: [featureSource] loads the features that the
 * list shows, [featuresProvider] tells which of them are on.
 */
class FeaturesViewModel(
    val featureSource: FeatureSource,
    val featuresProvider: FeaturesProvider,
) : ViewModel() {
    /** The features the list shows, each name with its status. */
    val features = MutableLiveData<Map<String, String>>()
}
