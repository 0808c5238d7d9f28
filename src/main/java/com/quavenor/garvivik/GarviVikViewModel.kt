package com.quavenor.garvivik

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/** The model of the margin trading tip ([GarviVikInfoDialog]); it knows the application it runs in. */
class GarviVikViewModel(application: Application) : AndroidViewModel(application)
