package versiondialog

import android.content.Context
import androidx.fragment.app.Fragment
import com.quavenor.version.VersionCheckViewModel

/**
 * Builds the dialog that offers the newer build: [messageRes] is its text, and a [forceUpdate]
 * dialog can't be dismissed. [model] is the version check that opened it.
 */
class VersionDialogProvider(
    val model: VersionCheckViewModel,
    val messageRes: Int,
    val forceUpdate: Boolean,
) : (Context) -> Fragment {
    override fun invoke(context: Context): Fragment = VersionDialogFragment.newInstance(messageRes, forceUpdate)
}
