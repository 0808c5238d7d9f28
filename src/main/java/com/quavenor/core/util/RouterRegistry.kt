package com.quavenor.core.util

/** The screens' routers, by screen. */
interface RouterRegistry
