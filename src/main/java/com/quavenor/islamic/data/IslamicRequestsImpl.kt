package com.quavenor.islamic.data

import app.di.RequestClient

/** The requests of the islamic account, sent through [requestClient]. */
class IslamicRequestsImpl(val requestClient: RequestClient)
