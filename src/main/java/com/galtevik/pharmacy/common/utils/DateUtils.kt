package com.galtevik.pharmacy.common.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

const val VIEW_DATE_PATTERN = "dd MMM yyyy"

fun Date.formatToViewDateDefaults(): String = SimpleDateFormat(VIEW_DATE_PATTERN, Locale.getDefault()).format(this)

/** Time of a chat message, e.g. "03:07 PM". */
fun formatToViewMinutewithAM(date: Date): String = SimpleDateFormat("hh:mm a", Locale.getDefault()).format(date)

/** Midnight at the start of this date's day. */
fun Date.today(): Date = Calendar.getInstance().apply {
    time = this@today
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
}.time
