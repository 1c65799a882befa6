/*
 * Holds a robot's descriptive record: product and model details, serial numbers, manufacture date,
 * country, brand, stolen flag and customer contact; all fields are non-null and have no defaults.
 */
package com.selrotro.selrotro.data.remote.servernetwork.iot.model.base

data class MetaData(
    val productId: Int,
    val serialNumber: String,
    val robotType: String,
    val modelName: String,
    val modelDescription: String,
    val manufactureDate: String,
    val mainboardSerial: String,
    val country: String,
    val isStolen: Boolean,
    val brand: String,
    val customerId: Int,
    val customerName: String,
    val customerPhone: String
)
