/*
 * Checks isSupportFunction on items that differ only in their function id.
 */
package com.health.patient.tabsummary.localbanner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class AdvertisingItemDataTest {

    private static AdvertisingItemData item(String functionId) {
        AdvertisingItemData item = new AdvertisingItemData();
        item.setFunctionid(functionId);
        return item;
    }

    @Test
    public void supportsListedAndEmptyFunctionIdsOnly() {
        assertTrue(item("membershipCenter").isSupportFunction());
        // Empty and null ids both count as supported.
        assertTrue(item("").isSupportFunction());
        assertTrue(item(null).isSupportFunction());
        assertFalse(item("hospitalNavigation").isSupportFunction());
        // Only the letter case differs from the supported id, so the match is case-sensitive.
        assertFalse(item("MembershipCenter").isSupportFunction());
    }
}
