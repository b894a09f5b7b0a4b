package com.galtevik.pharmacy

import android.app.Activity
import android.app.Dialog
import android.content.Context
import com.galtevik.pharmacy.data.local.LocalStore
import com.galtevik.pharmacy.data.local.LocalStoreImpl
import com.galtevik.pharmacy.di.NetworkModule
import com.galtevik.pharmacy.presenter.MainActivity
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import java.net.HttpURLConnection
import java.net.URL
import org.robolectric.shadows.ShadowDialog

/**
 * Steps the shop job tests share: the app from its launcher to MainActivity, a customer signed in
 * as the sign-in screens leave it, and server calls made with the app's own session.
 */
fun AppTestServer.mainScreen(): MainActivity {
    // The app's own schedulers: AreaBackend (presenter/address) leaves Rx on trampolines for the JVM.
    RxJavaPlugins.reset()
    RxAndroidPlugins.reset()
    launcher()
    return launch(nextStarted()) as MainActivity
}

/** The app's own local store (the same preferences file the DI module opens). */
fun AppTestServer.store(): LocalStore =
    LocalStoreImpl(app.getSharedPreferences("pharmacy_shared_data", Context.MODE_PRIVATE), NetworkModule().provideGson())

/** One request as the app sends it (its token and store header); the parsed envelope. */
fun AppTestServer.request(method: String, path: String, body: String? = null, token: String? = store().accessToken): JsonObject {
    val c = URL("${server.baseUrl()}/api/v1/$path").openConnection() as HttpURLConnection
    c.requestMethod = method
    c.setRequestProperty("Authorization", "Bearer $token")
    c.setRequestProperty("storeId", store().selectedBrunch.toString())
    if (body != null) {
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write(body.toByteArray()) }
    }
    val stream = if (c.responseCode < 400) c.inputStream else c.errorStream
    return JsonParser.parseString(stream.bufferedReader().readText()).asJsonObject
}

/** A new customer signed in (verified by SMS code when asked), stored as AuthRepoImpl stores it. */
fun AppTestServer.signIn(verified: Boolean = true, phone: String = "EG,+20,1012345678") {
    val auth = request("POST", "register", """{"name":"Mona","phone":"$phone","email":"mona@example.com","password":"secret1","gender":2}""")
    val token = auth["access_token"].asString
    if (verified) {
        request("POST", "phoneOtp?phone=${phone.replace("+", "%2B")}", token = token)
        request("POST", "checkOtp?phone=${phone.replace("+", "%2B")}&otp=${server.lastSmsCode(phone)}", token = token)
    }
    store().apply {
        accessToken = token
        refreshToken = auth["refresh_token"].asString
        userAccessMode = true
        setUser(request("GET", "users/userData", token = token)["data"].toString())
    }
}

/** Puts a product in the session's cart as the product screen does. */
fun AppTestServer.addToCart(productId: Int, quantity: Int, related: Int = 0) =
    request("POST", "cart/addProduct", """{"product_id":$productId,"quantity":$quantity,"related":$related}""")

/** Presses the action of the dialog last shown (DialogUtils' popups). */
fun pressDialogAction(id: Int) {
    val dialog: Dialog = ShadowDialog.getLatestDialog()
    dialog.findViewById<android.view.View>(id).performClick()
}

fun Activity.text(id: Int): String = findViewById<android.widget.TextView>(id).text.toString()
