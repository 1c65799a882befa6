package com.selrotro.selrotro.data.model.robotmodel

import c2.c_2

/**
 * fontSize is the only non-null number. isEnabled has no mapped key and defaults to true.
 */
class Languages(
    @c_2("ID") val id: String?,
    @c_2("Code") val code: Int?,
    @c_2("Name") val name: String?,
    @c_2("FontSize") val fontSize: Int,
    var isEnabled: Boolean = true
)
