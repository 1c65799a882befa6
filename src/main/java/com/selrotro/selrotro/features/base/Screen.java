/*
 * Declares a single refresh operation for a screen that can reload itself.
 */
package com.selrotro.selrotro.features.base;

public abstract interface Screen {
    public abstract void refresh();
}
