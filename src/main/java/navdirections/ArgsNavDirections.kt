package navdirections

import android.os.Bundle
import androidx.navigation.NavDirections

/** A move of the navigation graph: the action [actionId] with its [arguments]. */
data class ArgsNavDirections(override val actionId: Int, override val arguments: Bundle) : NavDirections
