/*
 * Robolectric tests of shared formatting helpers: roundCount drops a useless zero fraction, the
 * price and total setters write the rounded amount followed by the currency into a TextView, and
 * the date helpers give midnight of a day, a server date and a 12-hour clock time. Each test calls
 * the helpers directly on plain values.
 */
package com.galtevik.pharmacy.common

import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.galtevik.pharmacy.common.extention.roundCount
import com.galtevik.pharmacy.common.extention.setPriceWithCurrency
import com.galtevik.pharmacy.common.extention.setTotalWithCurrency
import com.galtevik.pharmacy.common.utils.formatToServerDateDefaults
import com.galtevik.pharmacy.common.utils.formatToViewMinutewithAM
import com.galtevik.pharmacy.common.utils.today
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SharedFormattingTest {

    @Test
    fun countsLoseOnlyAUselessFraction() {
        // 2f has only a zero fraction, so it shows as "2" rather than "2.0", while real fractions
        // stay.
        assertEquals("2", 2f.roundCount())
        assertEquals("2.5", 2.5f.roundCount())
        assertEquals("0.25", 0.25f.roundCount())
        // A null count reads as "0".
        assertEquals("0", null.roundCount())
    }

    @Test
    fun priceAndTotalShowTheRoundedAmountWithTheCurrency() {
        val view = TextView(ApplicationProvider.getApplicationContext())
        view.setPriceWithCurrency("EGP", 12.0f)
        assertEquals("12 EGP", view.text.toString())
        view.setTotalWithCurrency("EGP", 99.5f)
        assertEquals("Total: 99.5 EGP", view.text.toString())
    }

    @Test
    fun todayIsMidnightOfTheDayAndDatesFormatForServerAndChat() {
        // The AM/PM marker comes from the default locale, so English is fixed before formatting.
        Locale.setDefault(Locale.ENGLISH)
        val date = GregorianCalendar(2024, Calendar.MAY, 31, 15, 7, 9).time
        // 15:07:09 on 31 May falls back to 00:00:00 of the same day.
        assertEquals(GregorianCalendar(2024, Calendar.MAY, 31).time, date.today())
        assertEquals("2024-05-31", date.formatToServerDateDefaults())
        assertEquals("03:07 PM", formatToViewMinutewithAM(date))
    }
}
