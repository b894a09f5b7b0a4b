package com.galtevik.pharmacy

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import org.robolectric.shadows.ShadowDialog
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

/** What a user does on a screen, for tests over AppTestServer. */

fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Every shown text under v, in order. */
fun shownTexts(v: View): List<String> = when {
    !v.isShown -> emptyList()
    v is TextView -> listOf(v.text.toString())
    v is ViewGroup -> (0 until v.childCount).flatMap { shownTexts(v.getChildAt(it)) }
    else -> emptyList()
}

fun shownTexts(a: Activity) = shownTexts(a.window.decorView)

fun find(v: View, test: (View) -> Boolean): View? = if (test(v)) v
    else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), test) } }

/** Taps the shown text under root (through its nearest clickable parent) and lets the app act. */
fun click(root: View, text: String) {
    var v: View? = find(root) { it is TextView && it.isShown && it.text.toString() == text }
    assertTrue("no \"$text\" among ${shownTexts(root)}", v != null)
    while (!v!!.isClickable) v = v.parent as View
    v.performClick()
    idle()
}

fun click(a: Activity, text: String) = click(a.window.decorView, text)

fun click(a: Activity, id: Int) {
    a.findViewById<View>(id).performClick()
    idle()
}

/** Types into the EditText at or under the view with the given id. */
fun type(a: Activity, id: Int, text: String) {
    (find(a.findViewById(id)) { it is EditText } as EditText).setText(text)
}

/**
 * A map for onMapReady where the maps package can't draw here (no Play services): its camera
 * stands at target, as after the user moved it there.
 */
fun mapAt(target: LatLng) = GoogleMap(Proxy.newProxyInstance(AppTestServer::class.java.classLoader, arrayOf(IGoogleMapDelegate::class.java)) { _, m, _ ->
    when {
        m.name == "getCameraPosition" -> CameraPosition(target, 12f, 0f, 0f)
        m.returnType == Boolean::class.javaPrimitiveType -> false
        m.returnType == Float::class.javaPrimitiveType -> 0f
        m.returnType == Int::class.javaPrimitiveType -> 0
        else -> null
    }
} as IGoogleMapDelegate)

/**
 * Dexter keeps one request at a time in a static instance, which outlives a test; a request an
 * earlier test left open would refuse this test's. Forgets it, as a fresh process would.
 */
fun freshPermissionAsks() {
    com.karumi.dexter.Dexter::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
}

/** Presses the action of the dialog last shown (DialogUtils' popups). */
fun pressDialogAction(id: Int) {
    ShadowDialog.getLatestDialog().findViewById<View>(id).performClick()
}

fun Activity.text(id: Int): String = findViewById<TextView>(id).text.toString()

/** A progress the screen shows from its request until the answer is gone: the answer is in. */
fun Activity.settled(progress: Int) = findViewById<View>(progress).visibility != View.VISIBLE
