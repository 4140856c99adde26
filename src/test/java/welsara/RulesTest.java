package welsara;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/** The rules that the punishment commands and the chat listener rest on: durations, command lists, colours. */
class RulesTest {
    private static final long HOUR = 3_600_000L;

    @Test
    void durationsAddTheirPartsAndABadPartGivesTheDefault() {
        assertEquals(36 * HOUR, DurationUnit.parseMillis("1d12h", -1L));
        assertEquals(HOUR / 2, DurationUnit.parseMillis("0.5 hours", -1L));
        assertEquals(30L * 24 * HOUR + 60_000L, DurationUnit.parseMillis("1MO1m", -1L), "the suffix is a whole word");
        assertEquals(-1L, DurationUnit.parseMillis("1x", -1L));
        assertEquals(-1L, DurationUnit.parseMillis("1d spam", -1L));
        assertEquals(-1L, DurationUnit.parseMillis("spam", -1L));
        assertEquals(-1L, DurationUnit.parseMillis(null, -1L));
    }

    @Test
    void aStarredCommandHoldsItsPrefixAndAPlainOneItselfAlone() {
        String[] list = {"/msg*", "/me", "/tell*"};
        assertArrayEquals(new String[] {"/msg", "/tell"}, ArrayHelper.prefixEntries(null, list));
        assertArrayEquals(new String[] {"/me"}, ArrayHelper.exactEntries(null, list));
    }

    @Test
    void placeholdersAreFilledAndColourCodesBecomeColours() {
        assertEquals("\u00a7cred \u00a7x\u00a7f\u00a7f\u00a70\u00a70\u00a7a\u00a7ahex", Messages.colorize("&cred &#ff00aahex"));
        assertEquals("&#ff00 short", Messages.colorize("&#ff00 short"));
        assertEquals("Bob for spam", ((Messages) Messages.format("%player% for %reason%")).format("%player%", "Bob", "%reason%", "spam").toString());
    }
}
