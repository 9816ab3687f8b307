/*
 * Checks RestrictedRules.isValid on hand-built rule sets: the default and two complete sets pass,
 * and four sets, each off in one field, fail.
 */
package app.restriction;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The kids-mode rule bounds that the rules panel and the usage limits rest on. */
public class RestrictedRulesTest {
    @Test
    public void defaultsAndOpenEndAreValid() {
        assertTrue(new RestrictedRules().isValid());
        // An end minute of 0 is accepted as an open end.
        assertTrue(new RestrictedRules(120, 180, 480, 0, 60, 10).isValid());
        assertTrue(new RestrictedRules(120, 180, 480, 1200, 60, 10).isValid());
    }

    @Test
    public void endMustFollowStartAndBreaksNeedALength() {
        assertFalse(new RestrictedRules(0, 0, 360, 360, 0, 5).isValid());
        // An end of 1440 fails, though an end of 0 passes.
        assertFalse(new RestrictedRules(0, 0, 360, 1440, 0, 5).isValid());
        assertFalse(new RestrictedRules(0, 0, 360, 0, 0, 0).isValid());
        assertFalse(new RestrictedRules(1441, 0, 360, 0, 0, 5).isValid());
    }
}
