/*
 * Checks how safeApiCallGeneric turns thrown errors into a RetrofitException. An HTTP error's
 * status and JSON body set the kind, code, message and resources, and an IOException becomes a
 * network error.
 */
package com.galtevik.pharmacy.network

import com.galtevik.pharmacy.R
import java.io.IOException
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
class RetrofitExceptionTest {

    /**
     * An empty object of the interface gives access to its safeApiCallGeneric.
     */
    private val call = object : NetworkRemoteServiceCall {}

    /**
     * Runs the suspend call with a block that throws a Retrofit HttpException for code and body;
     * the !! fails if no exception was reported.
     */
    private fun httpFailure(code: Int, body: String) = runBlocking {
        call.safeApiCallGeneric<Any> {
            throw HttpException(Response.error<Any>(code, body.toResponseBody("application/json".toMediaType())))
        }.exception!!
    }

    @Test
    fun httpErrorsCarryTheFieldErrorsOrTheMessageOrTheStatusLine() {
        val validation = httpFailure(422, """{"message":"bad","errors":{"email":["taken"]}}""")
        assertEquals(RetrofitException.Kind.HTTP, validation.kind)
        assertEquals(422, validation.errorCode)
        // With field errors the message is the errors map's text, not the body's message.
        assertEquals("{email=[taken]}", validation.message)
        assertEquals(listOf("taken"), validation.baseResponse?.errors?.get("email"))

        val unauthorised = httpFailure(401, """{"message":"expired"}""")
        assertEquals("expired", unauthorised.message)
        assertEquals(R.string.unAuthentication, unauthorised.titleMessageResourceId)
        assertEquals(R.drawable.ic_auth_error, unauthorised.imageResourceId)

        // An empty body isn't JSON, so the message falls back to the status line that Retrofit's
        // Response.error builds.
        val notJson = httpFailure(503, "")
        assertEquals(R.string.server_error, notJson.titleMessageResourceId)
        assertEquals("503 Response.error()", notJson.message)
    }

    @Test
    fun ioFailuresAreNetworkErrors() {
        // A thrown IOException is reported as a network error with the no-connection title.
        val result = runBlocking { call.safeApiCallGeneric<Any> { throw IOException("reset") } }
        assertEquals(RetrofitException.Kind.NETWORK, result.exception?.kind)
        assertEquals(R.string.no_internet_connection_error, result.exception?.titleMessageResourceId)
    }
}
