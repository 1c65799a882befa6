/*
 * Holds child-lock flags for whether it is enabled and whether it is locked, both nullable and
 * mutable.
 */
package com.selrotro.selrotro.data.remote.servernetwork.iot.model.base

data class ChildLock(
    var enable: Boolean? = null,
    var locked: Boolean? = null,
)
