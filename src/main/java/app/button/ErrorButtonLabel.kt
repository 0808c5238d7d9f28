package app.button

import android.content.res.Resources
import com.quavenor.R
import com.quavenor.core.LazyString

/** The label of a button whose action failed: the app's "Error" text. */
class ErrorButtonLabel : LazyString {
    override fun resolve(resources: Resources): CharSequence = resources.getString(R.string.error)
}
