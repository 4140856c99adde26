package welsara;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Modifier;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * Finds the classes of the plugin's own jar and creates the ones of a given kind.
 */
final class ClassScanner {
    private final PluginHost host;
    private List<Class<?>> classes;
    private boolean cacheEnabled = true;

    ClassScanner(PluginHost host) {
        this.host = host;
    }

    /**
     * The path of the jar (or folder) that holds the class.
     */
    public static final String getLocationPath(Class type) {
        try {
            return new File(type.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath();
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Loads, without initialising them, the classes of the plugin's package in the jar at the path.
     */
    public final List<Class<?>> loadClasses(String path) {
        List<Class<?>> found = new ArrayList<>();
        String prefix = ClassScanner.class.getPackage().getName().replace('.', '/') + '/';
        try (JarFile jar = new JarFile(path)) {
            for (Enumeration<JarEntry> entries = jar.entries(); entries.hasMoreElements(); ) {
                String name = entries.nextElement().getName();
                if (name.startsWith(prefix) && name.endsWith(".class") && !name.contains("$")) {
                    try {
                        found.add(Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, this.host.getClass().getClassLoader()));
                    } catch (LinkageError e) {
                        // a class of the other platform's side, whose API is absent here
                    }
                }
            }
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException("cannot read the classes of " + path, e);
        }
        if (this.cacheEnabled) {
            this.classes = found;
        }
        return found;
    }

    /**
     * Creates, through the constructor of the given parameter types, each concrete subclass of base in the
     * plugin jar that is not marked @SkipScan, the ones of higher @Priority or @LoadPriority first.
     */
    public final List createInstances(Class base, Class[] parameterTypes, Object... args) {
        List<Class<?>> all = this.classes != null ? this.classes : loadClasses(getLocationPath(this.host.getClass()));
        List<Class<?>> types = new ArrayList<>();
        for (Class<?> type : all) {
            if (base.isAssignableFrom(type) && !type.isInterface() && !Modifier.isAbstract(type.getModifiers()) && !type.isAnnotationPresent(SkipScan.class)) {
                types.add(type);
            }
        }
        types.sort(Comparator.comparingInt(ClassScanner::priorityOf).reversed());
        List instances = new ArrayList();
        for (Class<?> type : types) {
            try {
                java.lang.reflect.Constructor<?> constructor = type.getDeclaredConstructor(parameterTypes);
                constructor.setAccessible(true);
                instances.add(constructor.newInstance(args));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create " + type.getName(), e);
            } catch (LinkageError e) {
                this.host.getLogger().warning("skipped " + type.getName() + ", which cannot be set up here: " + e);
            }
        }
        return instances;
    }

    private static int priorityOf(Class<?> type) {
        Priority priority = type.getAnnotation(Priority.class);
        if (priority != null) {
            return priority.value();
        }
        LoadPriority loadPriority = type.getAnnotation(LoadPriority.class);
        return loadPriority != null ? loadPriority.value() : 0;
    }

    /**
     * Keeps the classes found for the next lookups, or drops them.
     */
    public final void setCacheEnabled(boolean enabled) {
        this.cacheEnabled = enabled;
        if (!enabled) {
            this.classes = null;
        }
    }
}
