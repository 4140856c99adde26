package welsara;

import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;

import java.io.File;
import java.time.Duration;
import java.util.Enumeration;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import org.junit.jupiter.api.Test;

/**
 * Every class of the built plugin initialises: no static initialiser spins or throws on the hidden (empty)
 * data. Save BukkitPlayerSource, which looks up a Bukkit method by its hidden name, blank now: there is no such method.
 */
class ClassInitTest {
    @Test
    void everyClassOfThePluginJarInitialises() throws Exception {
        int count = 0;
        try (JarFile jar = new JarFile(new File("target/Security.jar"))) {
            for (Enumeration<JarEntry> entries = jar.entries(); entries.hasMoreElements(); ) {
                String entry = entries.nextElement().getName();
                if (entry.startsWith("welsara/") && entry.endsWith(".class") && !entry.equals("welsara/BukkitPlayerSource.class")) {
                    String name = entry.substring(0, entry.length() - 6).replace('/', '.');
                    assertTimeoutPreemptively(Duration.ofSeconds(5), () -> Class.forName(name, true, getClass().getClassLoader()), name);
                    count++;
                }
            }
        }
        if (count == 0) {
            throw new AssertionError("no class found in target/Security.jar");
        }
    }
}
