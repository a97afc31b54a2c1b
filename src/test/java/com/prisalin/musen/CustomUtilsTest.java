package com.prisalin.musen;

import com.prisalin.musen.utils.CustomUtils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** CustomUtils' counts: plain below 10000, else tens of thousands with one truncated decimal. */
public class CustomUtilsTest {
    @Test
    public void countsFromTenThousandGetOneTruncatedDecimalAndTheirSuffix() {
        assertEquals("9999", CustomUtils.sss("9999"));
        assertEquals("1.0万", CustomUtils.sss("10000"));
        assertEquals("12.3万", CustomUtils.sss("123999"));
        assertEquals("9999", CustomUtils.ssw(9999));
        assertEquals("1.0w", CustomUtils.ssw(10999));
        assertEquals("100.5w", CustomUtils.ssw(1005000));
    }
}
