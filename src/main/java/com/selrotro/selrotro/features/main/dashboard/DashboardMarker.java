/*
 * Declares an abstract class that has no members of its own.
 */
package com.selrotro.selrotro.features.main.dashboard;

public abstract class DashboardMarker {
}
