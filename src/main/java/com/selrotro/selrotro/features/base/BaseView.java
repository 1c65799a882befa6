/*
 * Declares the back-press and data-loaded callbacks that every implementing view must provide.
 */
package com.selrotro.selrotro.features.base;

public abstract interface BaseView {
    public abstract void onBackPressed();

    public abstract void onDataLoaded(Object data);
}
