package welsara;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;

import org.junit.jupiter.api.Test;

/** The rules of the support layer that the jobs rest on. */
class SupportTest {
    @Test
    void numbersAreParsedOrRefused() {
        assertEquals(42, StringUtils2.parseDecimal("42"));
        assertEquals(-2147483648, StringUtils2.parseDecimal("-2147483648"));
        assertNull(StringUtils2.parseDecimal("2147483648"));
        assertNull(StringUtils2.parseDecimal("4x"));
        assertNull(StringUtils2.parseDecimal(""));
        assertNull(StringUtils2.parseDecimal("-"));
        assertEquals(255, StringUtils2.parseRadix("ff", 16));
        assertThrows(IllegalArgumentException.class, () -> StringUtils2.parseRadix("1", 1));
        assertEquals(1.5, StringUtils2.parseDouble("1.5"));
        assertEquals(3.0, StringUtils2.parseDouble(" 3 "));
        assertNull(StringUtils2.parseDouble("1.5h"));
    }

    @Test
    void textIsSplitAndCut() {
        assertEquals(Arrays.asList("ban", "Bob", "for spam"), StringUtils2.split("ban Bob for spam", new String[] {" "}, false, 3, 0, null));
        assertEquals(Arrays.asList("msg"), StringUtils2.split("msg", new String[] {" "}, false, 0, 6, null));
        assertEquals("spam", StringUtils2.substringAfter("reason=spam", "=", null, 2, null));
        assertEquals("plain", StringUtils2.substringAfter("plain", "=", null, 2, null));
        assertTrue(StringUtils2.startsWith("-Silent", "-s", true, 0, null));
        assertFalse(StringUtils2.startsWith("-Silent", "-s", false, 2, null));
        assertTrue(StringUtils2.contains("Hello World", "WORLD", true, 0, null));
        assertEquals("a.b.c", StringUtils2.replace("a::b::c", "::", ".", false, 4, null));
        assertEquals("abc", StringUtils.replace("abc", "", "x"));
        assertEquals(3, StringUtils2.indexOfAny("abc,d", new char[] {',', ';'}, 0, false));
        assertEquals("x", StringUtils2.trimStart("--x", new char[] {'-'}));
    }

    @Test
    void listsAreMergedInOrder() {
        ArrayList merged = ListMerger.concatLists(new ArrayList(), new List[] {List.of(1, 2), List.of(), List.of(3)});
        assertEquals(List.of(1, 2, 3), merged);
        assertEquals(List.of(), ListFactory.normalize(new ArrayList()));
        assertEquals(List.of(7), ListFactory.normalize(new ArrayList(List.of(7))));
        assertEquals("b", IntArrayHolder.getOrNull(new Object[] {"a", "b"}, 1));
        assertNull(IntArrayHolder.getOrNull(new Object[] {"a"}, 1));
        assertThrows(NoSuchElementException.class, () -> IntArrayHolder.first(new Object[0]));
        Object[] array = {"x"};
        assertTrue(ArrayUtils.copyArray(array, true) == array);
        assertFalse(ArrayUtils.copyArray(array, false) == array);
        assertArrayEquals(new Object[] {1, 2}, new ImmutableObjectList(new Object[] {1, 2}, false).toArray(new Integer[0]));
    }

    @Test
    void comparatorsPutTheLatestFirstAndNullFirst() {
        List<TimedEntry> entries = new ArrayList<>(List.of(new TimedEntry("a", 1, 0), new TimedEntry("b", 3, 0), new TimedEntry("c", 2, 0)));
        entries.sort(new LongKeyComparator());
        assertEquals(List.of(3L, 2L, 1L), entries.stream().map(TimedEntry::getTime).toList());
        entries.sort(new LongValueComparator().reversed());
        assertEquals(List.of(1L, 2L, 3L), entries.stream().map(TimedEntry::getTime).toList());
        assertTrue(ConfigHolder2.compare(null, "a") < 0);
        assertEquals(0, ConfigHolder2.compare(null, null));
    }

    @Test
    void theGeneratorGivesBothBooleans() {
        XorShiftRandom random = new XorShiftRandom(42L);
        Set<Boolean> seen = new HashSet<>();
        for (int draw = 0; draw < 64; draw++) {
            seen.add(random.nextBoolean());
        }
        assertEquals(Set.of(true, false), seen);
    }

    @Test
    void rangesStepToTheirLastValue() {
        IntRangeIterator range = new IntRangeIterator(1, 7, 3);
        List<Object> values = new ArrayList<>();
        range.forEachRemaining(values::add);
        assertEquals(List.of(1, 4, 7), values);
        assertFalse(new IntRangeIterator(5, 1, 1).hasNext());
        assertThrows(NoSuchElementException.class, new IntRangeIterator(5, 1, 1)::next);
    }
}
