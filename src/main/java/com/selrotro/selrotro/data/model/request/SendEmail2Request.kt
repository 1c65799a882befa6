/*
 * Email fields plus an optional attached File, which is null when nothing is attached.
 */
package com.selrotro.selrotro.data.model.request

import java.io.File

class SendEmail2Request(

    val message: String,
    val subject: String,
    val email: String,
    val file: File?,

)
