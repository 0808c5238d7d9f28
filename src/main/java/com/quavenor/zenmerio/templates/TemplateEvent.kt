package com.quavenor.zenmerio.templates

import com.quavenor.zenmerio.model.indicator.MetaIndicator

/** What the chart template screen is asked to do: close, show a message or open an indicator's information. */
sealed interface TemplateEvent

/** Closes the template screen. */
class CloseEvent : TemplateEvent

/** Closes the template screen without saving: the screen is dismissed. */
object DismissEvent : TemplateEvent

/** Shows [message] to the user. */
data class MessageEvent(val message: String) : TemplateEvent

/** Opens the information screen of [indicator]. */
data class OpenIndicatorInfoEvent(val indicator: MetaIndicator) : TemplateEvent
