package app.pendingorders.di

import orders.PendingOrderRepository

/** The pending orders repository as the pending orders component hands it out. */
interface PendingOrdersRepository : PendingOrderRepository
