/*
 * The same email fields, already encoded as OkHttp multipart bodies; the file part is nullable so
 * a send can go without an attachment.
 */
package com.selrotro.selrotro.data.model.request

import okhttp3.MultipartBody
import okhttp3.RequestBody

class SendEmailFileRequest(

         val message: RequestBody,
         val subject: RequestBody,
         val email: RequestBody,
         val file: MultipartBody.Part?,

    )
