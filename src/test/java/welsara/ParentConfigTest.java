package welsara;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The settings file on the Bukkit side: ParentConfig over the Bukkit YAML configuration, its sections ConfigSections. */
class ParentConfigTest {
    @TempDir
    Path folder;

    @Test
    void readsWritesAndNamesSectionsOfTheYamlFile() throws Exception {
        File file = this.folder.resolve("config.yml").toFile();
        Files.writeString(file.toPath(), "name: test\ncount: 5\nflag: true\nlist: [a, b]\nsection:\n  inner: x\n  number: 7\n");
        ParentConfig config = new ParentConfig(null);
        config.load(file);
        assertNull(config.getError());
        assertEquals("test", config.getString("name", "default"));
        assertEquals("default", config.getString("count", "default"), "a number is no text");
        assertEquals(5, config.getInt("count", 0));
        assertEquals(9L, config.getLong("missing", 9L));
        assertTrue(config.getBoolean("flag"));
        assertEquals(List.of("a", "b"), config.getList("list"));
        assertEquals(List.of("name", "count", "flag", "list", "section"), List.copyOf(config.getKeys(false)));
        SettingsSection section = config.named("section");
        assertEquals("x", section.getString("inner", null));
        assertEquals(7, section.getInt("number", 0));
        assertTrue(section.contains("inner"));
        assertFalse(section.contains("outer"));

        assertSame(config, section.set("inner", "y"));
        config.save();
        assertEquals("y", new ParentConfig(null).load(file).named("section").getString("inner", null));
    }

    @Test
    void anAbsentFileOrAFolderIsEmptyAndBadYamlIsAnError() throws Exception {
        assertEquals("default", new ParentConfig(null).load(this.folder.resolve("absent.yml").toFile()).getString("name", "default"));
        assertNull(new ParentConfig(null).load(this.folder.toFile()).getError());
        File bad = this.folder.resolve("bad.yml").toFile();
        Files.writeString(bad.toPath(), "key: [unclosed\n");
        assertNotNull(new ParentConfig(null).load(bad).getError());
    }
}
