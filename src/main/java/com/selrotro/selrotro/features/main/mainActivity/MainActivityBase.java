/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.selrotro.selrotro.features.main.mainActivity;

public abstract class MainActivityBase {
}
