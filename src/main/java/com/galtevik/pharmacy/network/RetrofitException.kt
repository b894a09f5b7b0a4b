/*
 * Wraps every failed network call in one exception type: an HTTP failure, an I/O failure or any
 * other error. Each case carries a text message, a string and a drawable resource for the error
 * screen, a status code and a Kind. The companion factories fill these fields. httpError reads the
 * server's error body as a BaseResponse to pick the message, and maps the status code to
 * resources. networkError and unexpectedError keep the original throwable as the cause and set the
 * code to 0.
 */
package com.galtevik.pharmacy.network

import androidx.annotation.StringRes
import com.galtevik.pharmacy.R
import com.google.gson.Gson
import java.io.IOException
import retrofit2.Response
import timber.log.Timber

class RetrofitException(
    override var message: String?,
    val titleMessageResourceId: Int,
    val imageResourceId: Int,
    val errorCode: Int,
    val kind: Kind,
    val baseResponse: BaseResponse? = null,
    exception: Throwable?
) : RuntimeException(exception) {


    /** Identifies the event kind which triggered a [RetrofitException].  */
    enum class Kind {
        /** An [IOException] occurred while communicating to the server.  */
        NETWORK,

        /** A non-200 HTTP status code was received from the server.  */
        HTTP,

        /**
         * An internal error occurred while attempting to execute a request.
         */
        UNEXPECTED
    }

    companion object {

        /**
         * One Gson instance is shared by all httpError calls, so a new parser is not built for
         * each failed response.
         */
        private val sGson = Gson()

        @JvmStatic
        fun httpError(response: Response<*>?): RetrofitException {

            // A null response gives code 0, which maps to someting_wrong and ic_error.
            val code = response?.code() ?: 0

            return try {

                var errorBody = ""
                // The error body's string() consumes the stream, so the body is read only here and
                // kept in errorBody.
                errorBody = if (response?.errorBody() == null) ""
                else response.errorBody()?.string().orEmpty()

                val baseResponse = sGson.fromJson(errorBody, BaseResponse::class.java)
                Timber.v("there")
                Timber.e(baseResponse.message)
                // A non-empty errors collection wins over message and is shown through its
                // toString(). A null result becomes "Something went wrong".
                val retrofitException =
                    if (!baseResponse?.errors.isNullOrEmpty()) baseResponse.errors.toString()
                    else baseResponse.message

                Timber.v("errors is empty : %S", (baseResponse?.errors.isNullOrEmpty()))
                Timber.e(retrofitException)
                RetrofitException(
                    retrofitException ?: "Something went wrong",
                    getErrorCodeMessage(code),
                    getErrorCodeImage(code),
                    code,
                    Kind.HTTP,
                    baseResponse,
                    null
                )
            } catch (ex: Exception) {
                // Any exception while reading or parsing the body lands here, and the message
                // becomes the code and the HTTP status text, for example "500 Internal Server
                // Error".
                val retrofitException = code.toString() + " " + response!!.message()
                ex.printStackTrace()
                RetrofitException(
                    retrofitException ?: "Something went wrong",
                    getErrorCodeMessage(code),
                    getErrorCodeImage(code),
                    code,
                    Kind.HTTP,
                    null,
                    null
                )
            }
        }

        @JvmStatic
        fun networkError(exception: IOException): RetrofitException {
            return RetrofitException(
                exception.message,
                R.string.no_internet_connection_error,
                R.drawable.ic_no_internet,
                0,
                Kind.NETWORK,
                null,
                exception
            )
        }

        @JvmStatic
        fun unexpectedError(exception: Throwable): RetrofitException {
            return RetrofitException(
                exception.message,
                R.string.someting_wrong,
                R.drawable.ic_error,
                0,
                Kind.UNEXPECTED,
                null,
                exception
            )
        }

        private fun getErrorCodeImage(code: Int): Int {
            return when (code) {
                // Only 401 gets its own image. Every other code, including those listed, falls
                // back to ic_error.
                401 -> R.drawable.ic_auth_error

                500, 403, 404 -> R.drawable.ic_error
                else -> R.drawable.ic_error
            }
        }

        @StringRes
        private fun getErrorCodeMessage(code: Int): Int {
            return when (code) {
                401 -> R.string.unAuthentication

                404 -> R.string.not_found
                400 -> R.string.bad_request
                // 403 and the whole 5xx range share server_error, so 503 gives server_error. A
                // code outside every branch, such as 418 or 0, gives someting_wrong.
                403, in 500..599 -> R.string.server_error
                else -> R.string.someting_wrong
            }
        }
    }

}
