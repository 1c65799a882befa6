package com.selrotro.selrotro.data.model.request

import c2.c_2

/**
 * serialNumber is a var, so it can be reassigned after the request is built.
 */
class UnlinkCustomerProductRequest(

    @c_2("SerialNumber")
    var serialNumber : String

)
