package com.quavenor.core.microservices.push

import push.PushRequests

/** Requests of the push service; one per app component. */
class PushRequestsImpl : PushRequests
