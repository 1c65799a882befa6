package com.selrotro.selrotro.data.model.dataclasses

/**
 * A country the account can be registered in: its code and its display name.
 */
data class Country(val code: String, val name: String)
