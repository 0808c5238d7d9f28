package com.quavenor.instrument.expirable.horizont

/**
 * The expiration block of the horizontal panel of an instrument with an expiration ([binding]);
 * the callbacks show its plus and minus buttons only while the expiration can be changed
 * (app.asset.display.ActionHandler kind 2).
 */
class ExpirationPanel(val binding: ExpirationPanelBinding)
