package app.nav

import android.os.Bundle
import androidx.navigation.NavDirections

/** A navigation action given by its id, with its arguments. */
class ActionDirections(override val actionId: Int, override val arguments: Bundle) : NavDirections
