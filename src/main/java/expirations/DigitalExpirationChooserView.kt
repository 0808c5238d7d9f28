package expirations

import android.view.View
import androidx.viewbinding.ViewBinding

/** The views of the digital expiration chooser: its [root], whose height the chooser sets. */
class DigitalExpirationChooserView(override val root: View) : ViewBinding
