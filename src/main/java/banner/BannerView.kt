package banner

import android.content.Context
import android.widget.FrameLayout

/** The view of a banner shown on a deposit screen; the screen drops it when its view is recreated. */
open class BannerView(context: Context) : FrameLayout(context)
