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
        assertEquals(42, StringHelpers.parseDecimal("42"));
        assertEquals(-2147483648, StringHelpers.parseDecimal("-2147483648"));
        assertNull(StringHelpers.parseDecimal("2147483648"));
        assertNull(StringHelpers.parseDecimal("4x"));
        assertNull(StringHelpers.parseDecimal(""));
        assertNull(StringHelpers.parseDecimal("-"));
        assertEquals(255, StringHelpers.parseRadix("ff", 16));
        assertThrows(IllegalArgumentException.class, () -> StringHelpers.parseRadix("1", 1));
        assertEquals(1.5, StringHelpers.parseDouble("1.5"));
        assertEquals(3.0, StringHelpers.parseDouble(" 3 "));
        assertNull(StringHelpers.parseDouble("1.5h"));
    }

    @Test
    void textIsSplitAndCut() {
        assertEquals(Arrays.asList("ban", "Bob", "for spam"), StringHelpers.split("ban Bob for spam", new String[] {" "}, false, 3, 0, null));
        assertEquals(Arrays.asList("msg"), StringHelpers.split("msg", new String[] {" "}, false, 0, 6, null));
        assertEquals("spam", StringHelpers.substringAfter("reason=spam", "=", null, 2, null));
        assertEquals("plain", StringHelpers.substringAfter("plain", "=", null, 2, null));
        assertTrue(StringHelpers.startsWith("-Silent", "-s", true, 0, null));
        assertFalse(StringHelpers.startsWith("-Silent", "-s", false, 2, null));
        assertTrue(StringHelpers.contains("Hello World", "WORLD", true, 0, null));
        assertEquals("a.b.c", StringHelpers.replace("a::b::c", "::", ".", false, 4, null));
        assertEquals("abc", StringUtils.replace("abc", "", "x"));
        assertEquals(3, StringHelpers.indexOfAny("abc,d", new char[] {',', ';'}, 0, false));
        assertEquals("x", StringHelpers.trimStart("--x", new char[] {'-'}));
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
        assertTrue(CompareHelpers.compare(null, "a") < 0);
        assertEquals(0, CompareHelpers.compare(null, null));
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
