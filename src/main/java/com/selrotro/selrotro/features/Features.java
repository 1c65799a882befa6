/*
 * Holds one static initialize method whose body does nothing when called.
 */
package com.selrotro.selrotro.features;

public abstract class Features {
    public static void initialize() {
    }
}
