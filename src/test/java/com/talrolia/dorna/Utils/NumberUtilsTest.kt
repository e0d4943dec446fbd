/*
 * Checks that Persian digits typed in an address become Latin digits and that Latin input passes
 * through unchanged.
 */
package com.talrolia.dorna.Utils

import org.junit.Assert.assertEquals
import org.junit.Test

class NumberUtilsTest {
    @Test
    fun persianDigitsOfATypedAddressBecomeLatin() {
        assertEquals("192.168.1.20", NumberUtils.convertPersianNumbersToEnglishNumbers("۱۹۲.۱۶۸.۱.۲۰"))
        assertEquals("10.0.0.7", NumberUtils.convertPersianNumbersToEnglishNumbers("10.0.0.7"))
    }
}
