package com.quavenor.bririlix.status.perform

import android.content.res.Resources

/** The resources (texts) that the card verification screen shows. */
class PerformVerifyResources(val resources: Resources)
