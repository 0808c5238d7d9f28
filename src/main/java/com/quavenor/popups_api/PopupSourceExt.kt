package com.quavenor.popups_api

import app.popup.PopupSource
import io.reactivex.Flowable

/** The popups of this source, one per item. */
val PopupSource.popups: Flowable<IPopup>
    get() = getPopups()
