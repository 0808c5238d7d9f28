package app.cardimage

import androidx.lifecycle.MutableLiveData

/** The card image requests of one card side ([source]): each is posted to [liveData] for the screen to show. */
class CardImageHolder(val source: Any?) {
    val liveData = MutableLiveData<CardImageResult>()
}
