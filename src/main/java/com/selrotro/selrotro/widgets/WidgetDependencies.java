/*
 * Declares an empty abstract type with no fields or methods.
 */
package com.selrotro.selrotro.widgets;

public abstract class WidgetDependencies {
}
