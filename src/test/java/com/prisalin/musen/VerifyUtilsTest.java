/*
 * Checks VerifyUtils' phone rule and two password rules against sample strings, each accepted or
 * refused by a single assertion.
 */
package com.prisalin.musen;

import com.prisalin.musen.utils.VerifyUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The phone and password rules of VerifyUtils (the password ones guard register and reset). */
@RunWith(RobolectricTestRunner.class)
public class VerifyUtilsTest {
    @Test
    public void phoneRule() {
        // Accepted phones are 11 digits starting 13, 15, 16 or 19, with an optional +86 in front;
        // 12 as a start, 10 or 12 digits, or a letter are refused.
        assertTrue(VerifyUtils.isMobile("13800138000"));
        assertTrue(VerifyUtils.isMobile("+8615912345678"));
        assertTrue(VerifyUtils.isMobile("16612345678") && VerifyUtils.isMobile("19912345678"));
        assertFalse(VerifyUtils.isMobile("12800138000"));
        assertFalse(VerifyUtils.isMobile("1380013800"));
        assertFalse(VerifyUtils.isMobile("138001380001"));
        assertFalse(VerifyUtils.isMobile("1380013800a"));
    }

    @Test
    public void passwordRules() {
        // isPassword allows only ASCII letters and digits: an underscore, a space or Chinese
        // characters fail it.
        assertTrue(VerifyUtils.isPassword("abc123") && VerifyUtils.isPassNumber("abc123"));
        assertFalse(VerifyUtils.isPassword("abc_123"));
        assertFalse(VerifyUtils.isPassword("abc 123"));
        assertFalse(VerifyUtils.isPassword("密码abc123"));
        // isPassNumber bounds the length: 5 characters fail, 6 ("abc123") and 16 pass, 17 fail.
        assertFalse(VerifyUtils.isPassNumber("abc12"));
        assertTrue(VerifyUtils.isPassNumber("abcdefgh12345678"));
        assertFalse(VerifyUtils.isPassNumber("abcdefgh123456789"));
    }
}
