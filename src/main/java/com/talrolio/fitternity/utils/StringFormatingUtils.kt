/*
 * Shortens counts with metric-style suffixes.
 */
package com.talrolio.fitternity.utils

import android.annotation.SuppressLint
import kotlin.math.pow

object StringFormatingUtils {
    @SuppressLint("DefaultLocale")
    fun withSuffix(count: Int): String {
        if (count < 1000) {
            return "" + count
        }
        // For 1500, exp is 1, giving "1.5 k"; for 2 500 000, exp is 2, giving "2.5 M". Counts
        // below 1000 are returned unchanged.
        val exp = (Math.log(count.toDouble()) / Math.log(1000.0)).toInt()
        return String.format(
            "%.1f %c",
            count / 1000.0.pow(exp.toDouble()),
            "kMGTPE"[exp - 1]
        )
    }
}
