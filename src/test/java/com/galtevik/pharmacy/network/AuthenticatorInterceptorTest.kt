/*
 * Tests the authenticator's answer to a 401 against a local HTTP server that serves only the
 * refresh-token endpoint. The system property pharmacy.host carries that server's address during
 * each test and is cleared afterwards. Each test builds a 401 response by hand and calls
 * authenticate directly, then checks the retried request, the refresh calls the server recorded
 * and the store.
 */
package com.galtevik.pharmacy.network

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.galtevik.pharmacy.data.local.LocalStoreImpl
import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AuthenticatorInterceptorTest {

    private val store = LocalStoreImpl(
        ApplicationProvider.getApplicationContext<Context>()
            .getSharedPreferences("p", Context.MODE_PRIVATE), Gson()
    )
    /**
     * Port 0 binds a free port on loopback; backlog 0 uses the system default.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    /**
     * Status the refresh endpoint answers with; a test sets 401 to make the refresh fail.
     */
    private var refreshCode = 200
    /**
     * Authorization header of every refresh call, so tests can count the calls and see which token
     * each sent.
     */
    private val refreshAuth = mutableListOf<String?>()

    @Before
    fun start() {
        server.createContext("/api/v1/users/refreshToken") { exchange ->
            refreshAuth += exchange.requestHeaders.getFirst("Authorization")
            val body = """{"access_token":"new"}""".toByteArray()
            // Content length is the byte count of the body.
            exchange.sendResponseHeaders(refreshCode, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        // Uses the port bound above, so each run points at its own server.
        System.setProperty("pharmacy.host", "http://127.0.0.1:${server.address.port}")
    }

    @After
    fun stop() {
        System.clearProperty("pharmacy.host")
        server.stop(0)
    }

    /**
     * A 401 for url built without any network, whose request carries Bearer old so the retry's
     * header can be compared with it.
     */
    private fun unauthorised(url: String): Response {
        val request = Request.Builder().url(url).header("Authorization", "Bearer old").build()
        return Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(401)
            .message("Unauthorized").build()
    }

    @Test
    fun a401IsRetriedWithTheRefreshedTokenButNeverForChat() {
        store.accessToken = "old"
        val authenticator = AuthenticatorInterceptor(store)

        val retry = authenticator.authenticate(null, unauthorised(Hosts.api("") + "cart/getByCustomerId"))
        assertEquals(listOf("Bearer new"), retry?.headers("Authorization"))
        assertEquals("new", store.accessToken)
        // The refresh call itself went out with the old token.
        assertEquals(listOf<String?>("Bearer old"), refreshAuth)

        // For a chat host the authenticator gives up with null and makes no refresh call, so the
        // count stays at one.
        assertNull(authenticator.authenticate(null, unauthorised(Hosts.chat("https://chat.pharmacy.example/api/contact/close"))))
        assertEquals(1, refreshAuth.size)
    }

    @Test
    fun aRejectedRefreshEndsTheSession() {
        refreshCode = 401
        store.accessToken = "old"
        store.refreshToken = "r"
        store.setCartCount(2f)
        store.setUser("""{"name":"N"}""")
        store.userAccessMode = true

        // A refused refresh gives null and wipes the session: both tokens become empty, the cart
        // count 0, the user null and the access mode off.
        assertNull(AuthenticatorInterceptor(store).authenticate(null, unauthorised(Hosts.api("") + "users/userData")))
        assertEquals("", store.accessToken)
        assertEquals("", store.refreshToken)
        assertEquals(0f, store.cartCount)
        assertNull(store.getUser())
        assertFalse(store.userAccessMode)
    }
}
