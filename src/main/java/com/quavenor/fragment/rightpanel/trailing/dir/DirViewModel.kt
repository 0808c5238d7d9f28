package com.quavenor.fragment.rightpanel.trailing.dir

import androidx.lifecycle.ViewModel

/** The view model of the trailing direction panel: it selects the trailing stop of the instrument. */
class DirViewModel(val trailingUseCase: TrailingDirUseCase) : ViewModel() {

    companion object {
        @JvmField
        val TAG: String = DirViewModel::class.java.simpleName
    }
}
