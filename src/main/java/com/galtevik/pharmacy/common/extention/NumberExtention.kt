package com.galtevik.pharmacy.common.extention

import java.math.BigDecimal

/** Quantity or price without a useless fraction: 2.0 -> "2", 2.5 -> "2.5", null -> "0". */
fun Float?.roundCount(): String =
    BigDecimal((this ?: 0f).toString()).stripTrailingZeros().toPlainString()

/** The messages of one field, one a line. */
fun List<String>.showValidationError(): String = joinToString("\n")

/** The same, called as a plain function: roundCount(x). */
@JvmName("roundCountOf")
fun roundCount(value: Float?): String = value.roundCount()
