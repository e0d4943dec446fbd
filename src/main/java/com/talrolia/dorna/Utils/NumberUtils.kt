/*
 * Maps Persian digits (U+06F0 to U+06F9) in a string to the ASCII digits 0 to 9, and leaves every
 * other character unchanged.
 */
package com.talrolia.dorna.Utils

object NumberUtils {
    fun convertPersianNumbersToEnglishNumbers(input: String): String {
        return input
            .replace("\u06f0", "0")
            .replace("\u06f1", "1")
            .replace("\u06f2", "2")
            .replace("\u06f3", "3")
            .replace("\u06f4", "4")
            .replace("\u06f5", "5")
            .replace("\u06f6", "6")
            .replace("\u06f7", "7")
            .replace("\u06f8", "8")
            .replace("\u06f9", "9")
    }
}
