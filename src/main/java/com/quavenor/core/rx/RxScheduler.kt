package com.quavenor.core.rx

/** The app's name for an Rx scheduler (see [RxSchedulers]). */
typealias RxScheduler = io.reactivex.Scheduler
