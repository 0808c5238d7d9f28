package com.quavenor.portfolio.fragment

import android.widget.ImageView
import com.squareup.picasso.Picasso

/** Loads the pictures of the portfolio lists' rows (the assets' icons) into their views. */
class PortfolioImageLoader {
    /** Loads the picture at [url] into [view]; an empty address leaves the view as it is. */
    fun load(view: ImageView, url: String) {
        if (url.isNotEmpty()) {
            Picasso.get().load(url).into(view)
        }
    }
}
