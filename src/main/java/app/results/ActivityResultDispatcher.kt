package app.results

import android.content.Intent

/** Hands an activity result on to the parts of a screen that started the activity for it. */
interface ActivityResultDispatcher {
    fun dispatchActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
}
