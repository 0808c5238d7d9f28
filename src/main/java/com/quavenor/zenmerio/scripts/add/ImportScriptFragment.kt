package com.quavenor.zenmerio.scripts.add

import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry

/** The screen that imports a chart script (a custom indicator) from a file the user picks. */
class ImportScriptFragment : IQFragment() {

    companion object {
        /** The request key under which the picked file's Uri comes back, under the same key. */
        const val KEY_PICKED_FILE_URI = "KEY_PICKED_FILE_URI"

        @JvmStatic
        fun navEntry(): NavigatorEntry = NavigatorEntry.from(ImportScriptFragment::class.java)

        /** Hands the Uri of the file the user picked (null when none came) to [onPicked]. */
        class PickedFileListener(val onPicked: kotlin.jvm.functions.Function1<Any?, Any?>) : FragmentResultListener {
            override fun onFragmentResult(requestKey: String, result: Bundle) {
                onPicked.invoke(result.getParcelable<Uri>(KEY_PICKED_FILE_URI))
            }
        }
    }
}
