/*
 * Lets code in this package name com.quavenor.vellarex.VideosHelper as VideosHelper.
 */
package com.quavenor.vellarex.data

typealias VideosHelper = com.quavenor.vellarex.VideosHelper
