package app.navigation

import android.os.Bundle
import androidx.navigation.NavDirections

/** A navigation action [actionId] with its [arguments]. */
class BundleNavDirections(override val actionId: Int, override val arguments: Bundle) : NavDirections
