package com.selrotro.selrotro.data.model.dataclasses

import com.google.gson.annotations.SerializedName

/**
 * The message of a refused mobile-API request.
 */
data class ErrorMessage(@SerializedName("Message") val message: String)
