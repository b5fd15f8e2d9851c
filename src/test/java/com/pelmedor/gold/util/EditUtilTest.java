/*
 * Checks isNumAndChar at both length bounds, 6 and 12, one past each (5 and 13), and a hyphen that
 * is refused.
 */
package com.pelmedor.gold.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The code rule: 6 to 12 letters or digits. */
public class EditUtilTest {

    @Test
    public void sixToTwelveLettersOrDigits() {
        assertTrue(EditUtil.isNumAndChar("abc123"));
        assertTrue(EditUtil.isNumAndChar("ABCdef123456"));
        assertFalse(EditUtil.isNumAndChar("abc12"));
        assertFalse(EditUtil.isNumAndChar("abcdef1234567"));
        assertFalse(EditUtil.isNumAndChar("abc-123"));
    }
}
