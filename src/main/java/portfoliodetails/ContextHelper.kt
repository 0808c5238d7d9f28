package portfoliodetails

import android.content.Context

/** Gives the portfolio details screen the application's context. */
class ContextHelper(val context: Context)
