package app.expirations

import android.view.View
import android.widget.TextView

/** The views of the digital expiration chooser: its optional [label] and the [layout] it sits in. */
class DigitalExpirationChooserViews(val label: TextView?, val layout: View)
