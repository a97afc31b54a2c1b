/*
 * Checks CustomUtils' two count formatters around 10000. The cases 123999 → 12.3万 and 10999 → 1.0w
 * show that the decimal is cut rather than rounded. The String version appends 万 and the int
 * version appends w.
 */
package com.prisalin.musen;

import com.prisalin.musen.utils.CustomUtils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** CustomUtils' counts: plain below 10000, else tens of thousands with one truncated decimal. */
public class CustomUtilsTest {
    @Test
    public void countsFromTenThousandGetOneTruncatedDecimalAndTheirSuffix() {
        assertEquals("9999", CustomUtils.formatCount("9999"));
        assertEquals("1.0万", CustomUtils.formatCount("10000"));
        assertEquals("12.3万", CustomUtils.formatCount("123999"));
        assertEquals("9999", CustomUtils.formatCountW(9999));
        assertEquals("1.0w", CustomUtils.formatCountW(10999));
        assertEquals("100.5w", CustomUtils.formatCountW(1005000));
    }
}
