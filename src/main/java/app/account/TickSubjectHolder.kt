/*
 * Holds one app-wide processor of Long ticks. Subscribers receive only the values emitted after
 * they subscribe.
 */
package app.account

import io.reactivex.processors.PublishProcessor

object TickSubjectHolder {
     val ticks: PublishProcessor<Long> = PublishProcessor.create()
}
