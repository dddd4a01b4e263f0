/*
 * Checks how CommonUtils.compareVersion orders dotted versions and that it fails on null.
 */
package com.albeza.common.lib.utils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The version comparison that the start screen's update and protocol checks rest on. */
public class CommonUtilsTest {

    @Test
    public void compareVersionOrdersSegmentsNumericallyAndLongerVersionsLater() throws Exception {
        // 10 beats 9 as a number, though "3.10" sorts before "3.9" as text.
        assertTrue(CommonUtils.compareVersion("3.10.0", "3.9.9") > 0);
        assertTrue(CommonUtils.compareVersion("3.4.6", "3.4.7") < 0);
        assertEquals(0, CommonUtils.compareVersion("3.4.6", "3.4.6"));
        // An extra segment after an equal prefix ranks later.
        assertTrue(CommonUtils.compareVersion("3.4.6.1", "3.4.6") > 0);
    }

    @Test(expected = Exception.class)
    public void compareVersionRejectsAMissingVersion() throws Exception {
        CommonUtils.compareVersion(null, "3.4.6");
    }
}
