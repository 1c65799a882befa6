/*
 * Pairs a received NotificationMessage with a type string as one value.
 */
package com.selrotro.selrotro.data.model.dataclasses

data class NotificationReceivedEvent(val notificationMessage: NotificationMessage, val type: String)
