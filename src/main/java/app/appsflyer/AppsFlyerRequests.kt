/*
 * Empty singleton used as the requests field of LinkSenderDependencies.
 */
package app.appsflyer

object AppsFlyerRequests
