package deposit.warning

import android.content.Context
import app.di.PhoneNavigatorModule

/** The deposit screen's resources: its [strings] and the [context] they come from. */
class ResourceProvider(val strings: PhoneNavigatorModule) {
    val context: Context
        get() = strings.context
}
