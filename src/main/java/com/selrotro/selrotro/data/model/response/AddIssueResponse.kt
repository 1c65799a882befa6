package com.selrotro.selrotro.data.model.response

import c2.c_2

/**
 * All three fields are nullable, so each must be checked before use.
 */
class AddIssueResponse(

    @c_2( "id" )
    val id  : String?,

    @c_2( "key" )
    val key : String?,

    @c_2( "self" )
    val self : String?
)
