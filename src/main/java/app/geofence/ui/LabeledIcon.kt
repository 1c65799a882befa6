/*
 * Pairs a string resource id with an AnimationHandler icon, forming one labelled warning.
 */
package app.geofence.ui

class LabeledIcon (val labelRes: Int, val icon: AnimationHandler)
