package app.crash

/** The app's guard against work that has crashed before, under the name the SDK callbacks use. */
typealias CrashGuard = crashguard.CrashGuard
