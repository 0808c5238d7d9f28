/*
 * Receives focus gains and losses of a view together with its detail text field.
 */
package app.callbacks5

import android.view.View

import com.quavenor.portfolio.details.DetailTextField

interface DetailFieldFocusListener {
    fun onFocusChanged(view: View, hasFocus: Boolean, field: DetailTextField)
}
