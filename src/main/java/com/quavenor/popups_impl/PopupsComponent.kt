package com.quavenor.popups_impl

import app.popup.PopupRepository
import app.popup.PopupRepositoryImpl

/** The popups part of the app: its one popup [repository], the queue that shows the popups. */
object PopupsComponent {
    val repository: PopupRepository
        get() = PopupRepositoryImpl.instance
}
