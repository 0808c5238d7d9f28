// Stand-in for androidx.navigation.NavDirections (AndroidX Navigation): an action id and the arguments
// that go with it.
package androidx.navigation

import android.os.Bundle

interface NavDirections {
    val actionId: Int
    val arguments: Bundle
}
