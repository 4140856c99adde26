package welsara;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The storage rules, run through Database on an H2 file in a temporary folder, as DataSource opens it. */
class StorageTest {
    private static final String ALICE = "00000000-0000-0000-0000-00000000000a";
    private static final String BOB = "00000000-0000-0000-0000-00000000000b";
    private static final long HOUR = 3600000L;

    @TempDir
    Path folder;
    private ConnectionPool pool;
    private Database db;
    private long now;

    @BeforeEach
    void open() throws Exception {
        this.pool = DataSource.createPool(this.folder.toFile(), 1, 4);
        this.pool.start();
        DataSource.createSchema(this.pool, Runnable::run);
        this.db = this.session("server-a");
        this.now = System.currentTimeMillis();
    }

    @AfterEach
    void close() {
        this.db.close();
        this.pool.stop();
    }

    private Database session(String origin) throws Exception {
        return new H2Database(null, null, this.pool.getConnection(), this.pool, origin);
    }

    private PunishmentEntry entry(PunishmentType type, String uuid, String ip, String server, long time, long until) {
        PunishmentEntry entry = new PunishmentEntry(type, UUID.fromString(uuid), ip, "spam", server, "Mod", time, until, "", "lobby", false, false, false);
        this.db.saveEntry(entry);
        return entry;
    }

    /** An entry saved as the storage keeps a removed one: no longer in force, with who removed it and why. */
    private PunishmentEntry removed(PunishmentType type, String uuid, String ip, String server, long time) {
        PunishmentEntry entry = new PunishmentEntry(type, UUID.fromString(uuid), ip, "spam", server, "Mod", time, 0L, "", "lobby", false, false, false);
        entry.enabled = false;
        entry.removedBy = "Admin";
        entry.removedInfo = "appeal";
        this.db.saveEntry(entry);
        return entry;
    }

    private static List<Long> ids(List<?> entries) {
        return entries.stream().map(e -> ((PunishmentEntry) e).id).collect(Collectors.toList());
    }

    @Test
    void anEntryIsWrittenAndReadBackUnderTheNextId() {
        assertEquals(0L, this.db.lookupId(PunishmentType.BAN.getTableName(), 0L));
        PunishmentEntry ban = this.entry(PunishmentType.BAN, ALICE, "1.2.3.4", "lobby", this.now, this.now + HOUR);
        assertEquals(1L, ban.id);
        PunishmentEntry read = this.db.findEntryBy(1L, EntryFilter.BAN, null);
        assertEquals(PunishmentType.BAN, read.type);
        assertEquals(ALICE, read.getUuid());
        assertEquals("1.2.3.4", read.ip);
        assertEquals("spam", read.reason);
        assertEquals("lobby", read.server);
        assertEquals("Mod", read.executorName);
        assertEquals(this.now, read.time);
        assertEquals(this.now + HOUR, read.until);
        assertTrue(read.enabled);

        // the next id is the highest + 1, per table; an id given that is taken is replaced
        assertEquals(2L, this.entry(PunishmentType.BAN, BOB, null, null, this.now, 0L).id);
        assertEquals(1L, this.entry(PunishmentType.MUTE, BOB, null, null, this.now, 0L).id);
        PunishmentEntry taken = new PunishmentEntry(PunishmentType.BAN, UUID.fromString(BOB), null, "", null, "Mod", this.now, 0L, "", "", false, false, false);
        taken.id = 2L;
        this.db.saveEntry(taken);
        assertEquals(3L, taken.id);
        assertEquals(3L, this.db.lookupId(PunishmentType.BAN.getTableName(), 0L));
        assertNull(this.db.findEntryBy(9L, EntryFilter.ALL, null));
    }

    @Test
    void onlyEntriesNeitherExpiredNorRemovedAreActive() {
        PunishmentEntry expired = this.entry(PunishmentType.BAN, ALICE, null, null, this.now - 2 * HOUR, this.now - HOUR);
        PunishmentEntry removed = this.removed(PunishmentType.BAN, ALICE, null, null, this.now - HOUR);
        PunishmentEntry active = this.entry(PunishmentType.BAN, ALICE, null, null, this.now - 1000L, this.now + HOUR);

        assertEquals(List.of(active.id), ids(this.db.findEntries(ALICE, null, EntryFilter.BAN, null, true)));
        assertEquals(List.of(active.id, removed.id, expired.id), ids(this.db.findEntries(ALICE, null, EntryFilter.BAN, null, false)));
        assertEquals(active.id, this.db.findEntry(ALICE, null, EntryFilter.BAN).id);

        PunishmentEntry read = this.db.findEntryBy(removed.id, EntryFilter.BAN, null);
        assertFalse(read.enabled);
        assertEquals("Admin", read.removedBy);
        assertEquals("appeal", read.removedInfo);
        assertFalse(read.isActive(ALICE, null, this.now));
        assertTrue(expired.isExpired(this.now));
        assertTrue(read.isPermanent());
        assertTrue(active.isActive(ALICE, null, this.now));
    }

    @Test
    void anAddressMatchesIpEntriesOnlyUnlessPermissive() {
        PunishmentEntry ipBan = new PunishmentEntry(PunishmentType.BAN, UUID.fromString(ALICE), "1.2.3.4", "alts", null, "Mod", this.now, 0L, "", "", false, true, false);
        this.db.saveEntry(ipBan);
        this.entry(PunishmentType.MUTE, ALICE, "1.2.3.4", null, this.now, 0L);

        // Bob on Alice's address: her IP ban applies to him, her mute does not
        assertEquals(ipBan.id, this.db.findEntry(BOB, "1.2.3.4", EntryFilter.BAN).id);
        assertTrue(ipBan.isActive(BOB, "1.2.3.4", this.now));
        assertNull(this.db.findEntry(BOB, "1.2.3.4", EntryFilter.MUTE));
        assertNull(this.db.findEntry(BOB, "5.6.7.8", EntryFilter.BAN));
        assertEquals(1, this.db.findEntries(BOB, "1.2.3.4", EntryFilter.ALL, null, true).size());
        // by UUID alone (STRICT) Bob is clear; any entry of the address counts (PERMISSIVE)
        assertNull(this.db.findEntry(BOB, "1.2.3.4", EntryFilter.STRICT));
        assertEquals(ipBan.id, this.db.findEntry(ALICE, null, EntryFilter.STRICT).id);
        this.db.deleteEntries(ALICE, -1L);
        this.entry(PunishmentType.BAN, ALICE, "1.2.3.4", null, this.now, 0L);
        assertNull(this.db.findEntry(BOB, "1.2.3.4", EntryFilter.BAN));
        assertNotNull(this.db.findEntry(BOB, "1.2.3.4", EntryFilter.PERMISSIVE));
    }

    @Test
    void aServerTakesItsOwnAndTheGlobalEntries() {
        PunishmentEntry lobby = this.entry(PunishmentType.MUTE, ALICE, null, "lobby", this.now - 2000L, 0L);
        PunishmentEntry global = this.entry(PunishmentType.MUTE, ALICE, null, PunishmentEntry.GLOBAL, this.now - 1000L, 0L);
        PunishmentEntry blank = this.removed(PunishmentType.MUTE, ALICE, null, "", this.now);

        assertEquals(List.of(blank.id, global.id, lobby.id), ids(this.db.findEntries(ALICE, null, EntryFilter.MUTE, "Lobby", false)));
        assertEquals(List.of(blank.id, global.id), ids(this.db.findEntries(ALICE, null, EntryFilter.MUTE, "survival", false)));
        assertEquals(2, this.db.findEntries(ALICE, null, EntryFilter.MUTE, null, true).size());
        assertNull(this.db.findEntryBy(lobby.id, EntryFilter.MUTE, "survival"));
        // the default of activeOnly (mask 16) is true: a removed entry is passed over
        assertEquals(global.id, Database.findEntryFiltered(this.db, ALICE, null, EntryFilter.MUTE, "lobby", false, 16, null).id);
        assertEquals(blank.id, Database.findEntryFiltered(this.db, ALICE, null, EntryFilter.MUTE, "lobby", false, 0, null).id);
    }

    @Test
    void theHistoryIsNewestFirstAndClearedAllOrBeforeATime() {
        PunishmentEntry first = this.entry(PunishmentType.WARNING, ALICE, null, null, this.now - 3 * HOUR, 0L);
        PunishmentEntry second = this.entry(PunishmentType.KICK, ALICE, null, null, this.now - 2 * HOUR, 0L);
        PunishmentEntry third = this.entry(PunishmentType.BAN, ALICE, null, null, this.now - HOUR, 0L);
        PunishmentEntry other = this.entry(PunishmentType.BAN, BOB, null, null, this.now - 4 * HOUR, 0L);

        assertEquals(List.of(third.id, second.id, first.id), ids(this.db.findEntries(ALICE, null, EntryFilter.ALL, null, false)));
        assertEquals(List.of(PunishmentType.BAN, PunishmentType.KICK, PunishmentType.WARNING),
                this.db.findEntries(ALICE, null, EntryFilter.ALL, null, false).stream().map(e -> ((PunishmentEntry) e).type).collect(Collectors.toList()));
        // a kick is never in force; a warning stays until removed
        assertFalse(second.enabled);
        assertEquals(List.of(third.id, first.id), ids(this.db.findEntries(ALICE, null, EntryFilter.ALL, null, true)));

        this.db.deleteEntries(ALICE, this.now - 90 * 60000L);
        assertEquals(List.of(third.id), ids(this.db.findEntries(ALICE, null, EntryFilter.ALL, null, false)));
        this.db.deleteEntries(ALICE, -1L);
        assertTrue(this.db.findEntries(ALICE, null, EntryFilter.ALL, null, false).isEmpty());
        assertEquals(List.of(other.id), ids(this.db.findEntries(BOB, null, EntryFilter.ALL, null, false)));
    }

    @Test
    void kindsAreCountedAndReset() {
        this.entry(PunishmentType.BAN, ALICE, null, null, this.now, 0L);
        this.entry(PunishmentType.BAN, BOB, null, null, this.now - 2 * HOUR, this.now - HOUR);
        this.entry(PunishmentType.KICK, BOB, null, null, this.now, 0L);
        this.db.recordSeen("Alice", ALICE, "1.2.3.4");

        assertEquals(2L, this.db.countByKind(Kind.BANS, false));
        assertEquals(1L, this.db.countByKind(Kind.BANS, true));
        assertEquals(2L, Database.countByKind(this.db, Kind.BANS, true, 2, null));
        assertEquals(0L, this.db.countByKind(Kind.KICKS, true));
        assertEquals(1L, this.db.countKind(Kind.PLAYERS));

        this.db.clearKind(Kind.BANS);
        assertEquals(0L, this.db.countKind(Kind.BANS));
        assertEquals(1L, this.db.countKind(Kind.KICKS));
    }

    @Test
    void theNamesAndAddressesOfAPlayerAreRecorded() {
        this.db.recordSeen("Alice", ALICE, "1.2.3.4");
        this.db.recordSeen("Alice", ALICE, "5.6.7.8");
        this.db.recordSeen("Bob", BOB, "5.6.7.8");

        Endpoint alice = this.db.findEndpoint("alice");
        assertEquals(ALICE, alice.getUuid());
        assertEquals("5.6.7.8", alice.getIp());
        assertEquals("Alice", this.db.findEndpoint(ALICE).getName());
        assertNull(this.db.findEndpoint("carol"));

        assertEquals(2, this.db.listByKey("Alice").size());
        List<String> names = new ArrayList<>();
        for (Object endpoint : this.db.listByKey("5.6.7.8")) {
            names.add(((Endpoint) endpoint).getName());
        }
        assertTrue(names.containsAll(List.of("Alice", "Bob")));
    }

    @Test
    void messagesOfOtherServersArePolledByTime() throws Exception {
        Database other = this.session("server-b");
        try {
            List<String> seen = new ArrayList<>();
            List<CheckHandler> subscribers = List.of((record, kind, text) -> seen.add(kind + " " + text + " " + record.getServer()));

            other.publish(MessageKind.REQUEST, "17");
            other.publish(MessageKind.PLAIN, "hello");
            this.db.publish(MessageKind.PLAIN, "own");
            long last = this.db.processEntries(subscribers, 0L);
            assertEquals(List.of("REQUEST 17 server-b", "PLAIN hello server-b"), seen);
            assertTrue(last > 0L);

            // nothing is new after the returned time; its own messages are not handed to the publisher
            seen.clear();
            assertEquals(last, this.db.processEntries(subscribers, last));
            assertTrue(seen.isEmpty());
            other.processEntries(subscribers, 0L);
            assertEquals(List.of("PLAIN own server-a"), seen);
        } finally {
            other.close();
        }
    }
}
