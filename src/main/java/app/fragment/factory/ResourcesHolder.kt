/*
 * Plain holder that exposes a PhoneNavigatorModule as res.
 */
package app.fragment.factory

import app.di.PhoneNavigatorModule

class ResourcesHolder(val res: PhoneNavigatorModule)
