/*
 * Joins the Marker and FragmentOptions contracts into one interface for fragment configuration.
 */
package app.fragment

import config.FragmentOptions
import config.Marker

interface FragmentConfig : Marker, FragmentOptions
