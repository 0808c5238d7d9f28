// Stand-in for androidx.profileinstaller.ProfileInstallerInitializer (AndroidX ProfileInstaller), written
// from the app's calls. Installing an ahead-of-time compilation profile concerns ART only; here there
// is nothing to install.
package androidx.profileinstaller

import android.content.Context

class ProfileInstallerInitializer {
    companion object {
        @JvmStatic
        fun a(initializer: ProfileInstallerInitializer, context: Context) {
        }
    }
}
