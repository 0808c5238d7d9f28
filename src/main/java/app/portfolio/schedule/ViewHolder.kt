package app.portfolio.schedule

import androidx.viewbinding.ViewBinding

/** A row of the swap schedule list, holding its layout's binding. */
interface ViewHolder {
    val binding: ViewBinding
}
