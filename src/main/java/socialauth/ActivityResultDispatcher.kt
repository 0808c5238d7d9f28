package socialauth

import android.content.Intent

/** A screen that passes activity results on to its social sign-in flows. */
interface ActivityResultDispatcher {
    fun dispatchActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
}
