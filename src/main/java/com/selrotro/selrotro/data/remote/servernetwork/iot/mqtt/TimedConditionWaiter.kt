/*
 * Stores timeout, success and polled-condition callbacks, and converts the default 10-second
 * timeout and 3-second interval to milliseconds, e.g. 10 becomes 10000.
 */
package com.selrotro.selrotro.data.remote.servernetwork.iot.mqtt

import java.util.concurrent.TimeUnit

class TimedConditionWaiter(
    private val onTimeout: () -> Unit,
    private val onSuccess: () -> Unit,
    private val successCondition: () -> Boolean,
    timeoutSeconds: Long = 10,
    intervalSeconds: Long = 3
) {
    private val timeoutMillis = TimeUnit.SECONDS.toMillis(timeoutSeconds)
    private val intervalMillis = TimeUnit.SECONDS.toMillis(intervalSeconds)
}
