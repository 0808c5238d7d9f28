package sharing

import android.net.Uri
import com.quavenor.core.LazyString

/** What is handed to the share sheet for a deal: the saved image ([uri]) and the [text] that goes with it. */
data class ShareData(val uri: Uri, val text: LazyString)
