package extensions

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import app.lambda.loadAppImage
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator

/** Loads the app's image named [name] (such as "squarelight-visa"). */
fun Picasso.loadIqImage(name: String): RequestCreator = loadAppImage(name)

/** The drawable [id] of this context; a resource with no drawable throws. */
fun Context.requireDrawable(@DrawableRes id: Int): Drawable =
    checkNotNull(getDrawable(id)) { "No drawable for resource $id" }
