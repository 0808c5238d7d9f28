/*
 * Empty marker type that sets the command type of the account deletion navigation use case.
 */
package accountdeletion

import navigation.Marker

internal class DeletionNavigationCommand : Marker
