package com.quavenor.core.paging

/** A paged list's callback, run with each page event it is handed (ViewModelEventConsumer kind 8). */
interface PagingCallback : (Any?) -> Unit
