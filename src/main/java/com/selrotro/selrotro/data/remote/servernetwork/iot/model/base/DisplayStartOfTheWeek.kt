/*
 * Lists the week start choice; by ordinal, Sunday is 0 and Monday is 1.
 */
package com.selrotro.selrotro.data.remote.servernetwork.iot.model.base

enum class DisplayStartOfTheWeek{
    Sunday,
    Monday
}
