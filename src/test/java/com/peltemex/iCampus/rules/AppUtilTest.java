/*
 * Checks AppUtil's static helpers with fixed inputs: version strings compared part by part, and
 * phone and e-mail strings accepted or refused.
 */
package com.peltemex.iCampus.rules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.peltemex.iCampus.utils.AppUtil;

import org.junit.Test;

/** The update check's version compare; the phone and e-mail checks of the account screens. */
public class AppUtilTest {

    @Test
    public void versionCompareIsNumericPerPart() {
        assertEquals(1, AppUtil.compareVersion("1.0.1", "1.0.0"));
        // 1.10 ranks above 1.9 because each part compares as a number, 10 > 9. Comparing the
        // characters would rank "1.10" lower.
        assertEquals(1, AppUtil.compareVersion("1.10", "1.9"));
        assertEquals(-1, AppUtil.compareVersion("1.0", "1.0.1"));
        // A missing trailing part counts as zero, so 1.2 and 1.2.0 are equal.
        assertEquals(0, AppUtil.compareVersion("1.2", "1.2.0"));
    }

    @Test
    public void phoneAndEmailChecks() {
        assertTrue(AppUtil.isTelPhoneNumber("13900000009"));
        // This number differs from the accepted one only in its second digit, and it is refused.
        // The next two lines show that ten and twelve digits are refused too.
        assertFalse(AppUtil.isTelPhoneNumber("12900000009"));
        assertFalse(AppUtil.isTelPhoneNumber("1390000000"));
        assertFalse(AppUtil.isTelPhoneNumber("139000000091"));
        assertTrue(AppUtil.isEmail("li.ming+1@campus.test"));
        // Refused for lacking a dot after the @. The next line is refused for lacking the @.
        assertFalse(AppUtil.isEmail("liming@campus"));
        assertFalse(AppUtil.isEmail("liming.campus.test"));
    }
}
