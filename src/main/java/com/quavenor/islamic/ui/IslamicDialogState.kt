/*
 * Names the three dialog states: loading, content visible, or error.
 */
package com.quavenor.islamic.ui

enum class IslamicDialogState {
    LOADING, CONTENT_VISIBLE, ERROR
}
