package com.galtevik.pharmacy.presenter.prescription

import androidx.test.core.app.ApplicationProvider
import com.galtevik.pharmacy.data.local.LocalStoreImpl
import com.galtevik.pharmacy.data.remote.calls.OrderApi
import com.galtevik.pharmacy.data.repo.OrderRepoImpl
import com.galtevik.pharmacy.domain.model.PaymentType
import com.galtevik.pharmacy.domain.model.PrescriptionType
import com.google.gson.Gson
import io.reactivex.Single
import okhttp3.RequestBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class PrescriptionRequestTest {

    @Test
    fun theRequestKeepsTheNoteAndTheChosenType() {
        var fields: Map<String, RequestBody>? = null
        val api = Proxy.newProxyInstance(OrderApi::class.java.classLoader, arrayOf(OrderApi::class.java)) { _, m, args ->
            @Suppress("UNCHECKED_CAST")
            if (m.name == "submitPrescriptionOrder") fields = args[0] as Map<String, RequestBody>
            Single.never<Any>()
        } as OrderApi
        val prefs = ApplicationProvider.getApplicationContext<android.content.Context>()
            .getSharedPreferences("t", 0)
        val image = File.createTempFile("rx1", ".jpg")
        OrderRepoImpl(api, LocalStoreImpl(prefs, Gson())).submitPrescription(
            false, PaymentType.CASH_ON_DELIVERY.value, 0f, "2026-12-20", 3,
            PrescriptionType.INSURANCE, false, "call before coming", 5, 0,
            listOf(image), null, null, null
        )
        val text = fields!!.mapValues { Buffer().also { b -> it.value.writeTo(b) }.readUtf8() }
        assertEquals("call before coming", text["customer_comment"])
        assertEquals("2", text["type"])
    }
}
