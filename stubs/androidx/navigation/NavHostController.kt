// Stand-in for androidx.navigation.NavHostController (AndroidX Navigation), written from the app's
// calls: the NavController of a navigation host.
package androidx.navigation

import android.content.Context

open class NavHostController(context: Context) : NavController(context)
