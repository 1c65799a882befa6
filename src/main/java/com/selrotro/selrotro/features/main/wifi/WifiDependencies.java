/*
 * Declares an empty abstract type with no fields or methods.
 */
package com.selrotro.selrotro.features.main.wifi;

public abstract class WifiDependencies {
}
