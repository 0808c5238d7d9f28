package app.portfolio.schedule

import android.view.View
import androidx.viewbinding.ViewBinding

/** A row of the swap schedule list, holding its layout's binding. */
interface ViewHolder {
    val binding: Binding

    /** The row's layout: its root, and the [content] view inside it that the row's animation turns. */
    interface Binding : ViewBinding {
        val content: View
    }
}
