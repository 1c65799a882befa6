/*
 * Lists two display languages; by ordinal, ENGLISH is 0 and GERMAN is 1.
 */
package com.selrotro.selrotro.data.remote.servernetwork.iot.model.base

enum class DisplayLanguages {
    ENGLISH,
    GERMAN
}
