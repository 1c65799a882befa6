package com.selrotro.selrotro.data.model.response

import c2.c_2
import com.selrotro.selrotro.data.model.robotmodel.Languages

/**
 * list is a non-null mutable ArrayList; it can still be empty.
 */
class LanguageListResponse(

    @c_2("Languages")
    val list : ArrayList<Languages>
)
