package app.compose

import android.view.View

/** A screen with a text input, whose keyboard its actions hide. */
interface InputHolder {
    val input: View
}
