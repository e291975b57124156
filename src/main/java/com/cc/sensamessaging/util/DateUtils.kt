package com.cc.sensamessaging.util

import android.util.Log

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.SimpleTimeZone
import java.util.TimeZone

/**
 * 'Z' is a literal here, so the text always claims UTC. The formatter therefore has to be set to
 * UTC.
 */
private const val FORMAT_ISO_8601 = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"

fun getDateFormatIso8601(date: Date): String {
    val tz = TimeZone.getTimeZone("UTC")
    val sdf = SimpleDateFormat(FORMAT_ISO_8601, Locale.getDefault())
    sdf.timeZone = tz
    return sdf.format(date)
}

@Throws(ParseException::class)
fun getDateFromFormatIso8601(date: String): Date {
    val tz = TimeZone.getTimeZone("UTC")
    // In this pattern Z is a numeric offset such as +0000, not a literal.
    val formatWithoutMillis = "yyyy-MM-dd'T'HH:mm:ssZ"
    return when {
        isValidFormat(FORMAT_ISO_8601, date) -> {
            // Date with milliseconds
            val sdf = SimpleDateFormat(FORMAT_ISO_8601, Locale.getDefault())
            sdf.timeZone = tz
            sdf.parse(date)
        }
        isValidFormat(formatWithoutMillis, date) -> {
            // Date without milliseconds
            val sdf = SimpleDateFormat(formatWithoutMillis, Locale.getDefault())
            sdf.timeZone = tz
            sdf.parse(date)
        }
        else -> {
            // Input matching neither format gives the current time instead of throwing.
            Log.d("Parse date", "Format NO OK")
            Date()
        }
    }
}

fun isValidFormat(format: String, value: String): Boolean {
    try {
        // Instantiate SimpleDateFormat with the date format you want to verify
        val sdf = SimpleDateFormat(format, Locale.getDefault())
        val date = sdf.parse(value)
        // Formats back in the offset the parse left in the calendar (the value's own, where the
        // format has one), not in the device's zone.
        sdf.timeZone = SimpleTimeZone(sdf.calendar.get(Calendar.ZONE_OFFSET) + sdf.calendar.get(Calendar.DST_OFFSET), "")
        // The value is accepted only if formatting the parsed date reproduces the input exactly.
        // Unpadded fields such as "2020-1-5" are rejected.
        return value == sdf.format(date)
    } catch (ex: ParseException) {
        return false
    }
}
