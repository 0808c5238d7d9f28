package com.quavenor.deposit.dark.bonus.choosebonus

/**
 * The bonuses state of the choose-bonus screen. It is never changed in place: an update is a
 * function from the old map to the new one (ComparatorFunction kind 2 applies it).
 */
class BonusMap
