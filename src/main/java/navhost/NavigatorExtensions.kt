package navhost

import com.quavenor.core.ui.navigation.NavigatorEntry
import navigation.Navigator

/** Opens [entry] over the current screen; back returns to it. */
fun Navigator.push(entry: NavigatorEntry) = open(entry, true)
