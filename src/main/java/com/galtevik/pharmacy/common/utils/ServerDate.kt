package com.galtevik.pharmacy.common.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The date as the server takes it, e.g. "2024-05-31".
 */
fun Date.formatToServerDateDefaults(): String =
    SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(this)
