/*
 * A final class with no fields or methods, holding no state.
 */
package com.selrotro.selrotro.data.model.robotmodel;

public final class RobotModelPlaceholder {
}
