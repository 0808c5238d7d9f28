// Stand-in for androidx.navigation.NavGraphBuilder (AndroidX Navigation), written from the app's calls:
// the builder that a graph's destinations are added to. The app's files only pass it on.
package androidx.navigation

open class NavGraphBuilder(val startDestination: String, val route: String?)
