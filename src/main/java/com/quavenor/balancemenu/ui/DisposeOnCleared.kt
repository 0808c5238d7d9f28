package com.quavenor.balancemenu.ui

import io.reactivex.disposables.Disposable
import viewmodel.BaseViewModel

/** Keeps [disposable] until this view model is cleared: the same as [BaseViewModel.addDisposable]. */
internal fun BaseViewModel.disposeOnCleared(disposable: Disposable) = addDisposable(disposable)
