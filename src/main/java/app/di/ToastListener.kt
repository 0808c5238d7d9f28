package app.di

import providers.InstanceProvider

/** Listens for the app's toasts; the app component keeps one. */
class ToastListener : InstanceProvider<ToastListener> {
    override fun get(): ToastListener = this
}
