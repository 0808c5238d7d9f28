package com.quavenor.popups_api.di

import androidx.fragment.app.Fragment
import app.popup.PopupRepositoryImpl
import components.HorPopupSubcomponent

/** Builds the popup host's dependencies for a screen. */
object HorPopupComponent {
    /** The screen [fragment] shows the popups of the app's popup manager. */
    fun create(fragment: Fragment): HorPopupSubcomponent = object : HorPopupSubcomponent {
        override val popupSupplier = HorPopupSubcomponent.PopupSupplier { PopupRepositoryImpl.instance }
    }
}
