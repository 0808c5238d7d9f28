package com.quavenor.dialog.trailingoption.di

import android.content.Context
import db.TrailingOptionDependencies
import db.TrailingOptionViewModelFactory

/** Hands the trailing option screens their view model factory, built over the app's client component in [context]. */
class TrailingOptionComponentImpl(private val context: Context) : TrailingOptionComponent, TrailingOptionDependencies {

    override fun viewModelFactory(): TrailingOptionViewModelFactory = TrailingOptionViewModelFactory(context)
}
