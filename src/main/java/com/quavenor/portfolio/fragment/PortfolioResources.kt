package com.quavenor.portfolio.fragment

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.quavenor.R
import java.text.DateFormat
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The texts, formats and icons that the portfolio lists draw their rows with: the names of today
 * and yesterday, the date of older days, the direction icons (none for a direction other than up
 * or down) and the format of a deal's count.
 */
class PortfolioResources(context: Context) {
    val today: String = context.getString(R.string.today)
    val yesterday: String = context.getString(R.string.yesterday)
    val dateFormat: DateFormat = SimpleDateFormat("dd MMMM yyyy", Locale.getDefault())
    val callIcon: Drawable? = ContextCompat.getDrawable(context, R.drawable.ic_call_large)
    val putIcon: Drawable? = ContextCompat.getDrawable(context, R.drawable.ic_put_large)
    val otherIcon: Drawable? = null
    val countFormat: NumberFormat = NumberFormat.getNumberInstance(Locale.getDefault()).apply {
        maximumFractionDigits = 8
    }
}
