/*
 * Two kinds of disablement, temporary or permanent, carrying no values.
 */
package com.selrotro.selrotro.data.model.robotmodel;

public enum DisableDuration {
    TEMP,
    PERMANENT;
}
