/*
 * Checks TianciService.parseSkyConfig on a backlight range reply and on malformed replies.
 */
package aerial.mitv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.Map;

import org.junit.Test;

/** Skyworth backlight: the system service's "@str:key=value;" config reply is read strictly. */
public class TianciServiceTest {
    @Test
    public void backlightConfigReply() {
        // After the @str: prefix, each key=value pair ended by ';' becomes a map entry.
        Map<String, String> config = TianciService.parseSkyConfig(
                "@str:type=SKY_CONFIG_RANGE;name=SKY_CFG_TV_MANUAL_BACKLIGHT_ADJUST;enable=true;min=0;max=100;current=40;");
        assertEquals("40", config.get("current"));
        assertEquals("SKY_CONFIG_RANGE", config.get("type"));
        // An empty value is kept as the empty string, not dropped.
        assertEquals("", TianciService.parseSkyConfig("@str:a=1;b=;").get("b"));
        // Refused in turn: no trailing ';', no @str: prefix, a repeated key and an empty key, each
        // with IllegalStateException.
        for (String bad : new String[] {"@str:a=1", "a=1;", "@str:a=1;a=2;", "@str:=1;"}) {
            try {
                TianciService.parseSkyConfig(bad);
                fail(bad);
            } catch (IllegalStateException expected) {
                // refused
            }
        }
    }
}
