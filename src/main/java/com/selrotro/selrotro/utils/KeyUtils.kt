/*
 * Exposes two native string functions and loads their native library when the object is first
 * initialised.
 */
package com.selrotro.selrotro.utils

object KeyUtils {
    external fun lokaliseString(): String

    external fun wifiEncryptor(): String

    init {
        System.loadLibrary("myapplication")
    }
}
