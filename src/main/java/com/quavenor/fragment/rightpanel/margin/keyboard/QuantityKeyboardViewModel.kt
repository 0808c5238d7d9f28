package com.quavenor.fragment.rightpanel.margin.keyboard

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/** The view model of the margin panel's quantity keyboard ([QuantityKeyboardFragment]): its texts come from the [Application]. */
class QuantityKeyboardViewModel(application: Application) : AndroidViewModel(application)
