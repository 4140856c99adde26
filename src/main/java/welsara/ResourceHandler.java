/*
 * Reads classpath resources as text or copies them to disk, and serves as the base for settings
 * sections tied to a file, an owning host and an error slot. openResource resolves a path through
 * the class loader and returns null when it is absent; readResourceText and copyResource go
 * through it and treat that null as an empty result or a no-op. writeFile puts the stored content
 * prefix in front of text passed through stripComments. Messages and line markers come from
 * decode, which reads a table built once by the static initializer. A static state counter shared
 * by all instances changes how stripComments and writeFile behave, and checked IOExceptions leave
 * unwrapped through sneakyThrow.
 */
package welsara;

import com.google.common.base.Charsets;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLConnection;

@SuppressWarnings("ConstantConditions")
abstract class ResourceHandler implements SettingsSection {
    /**
     * Only stores the host; no file, content or error is set here, so getFile and getError return
     * null until their setters are called.
     */
    public ResourceHandler(PluginHost plugin) {
        host = plugin;
    }

    /**
     * Marked transient, so Java serialization skips it; subclasses read it directly because it is
     * protected.
     */
    protected transient PluginHost host;
    /**
     * Returned by getFile and replaced by setFile; no method in this class reads it for loading or
     * saving.
     */
    private transient File file;

    /**
     * When non-null, self() refuses to return the handler and rethrows this wrapped; it stays set
     * until setError replaces it.
     */
    private transient Throwable error;

    /**
     * Written before the stripped text on each writeFile; it starts empty, so until setContent is
     * called writeFile writes only the stripped text.
     */
    private transient String content = "";

    /**
     * Static, so one pair of values is shared across every instance; transient has no effect on
     * static fields because serialization skips them anyway.
     */
    protected static transient String text = "", altText = "";

    /**
     * The caller owns the returned stream and must close it; readResourceText and copyResource
     * both do so in finally blocks.
     */
    public static final InputStream openResource(final String file) {
        if(file == null) {
            // A null path fails at once with a decoded message, and unlike the other helpers
            // nothing is reported first.
            throw new NullPointerException(decode(-6898,30583,-486));
        }
        try {
            final URL url = ResourceHandler.class.getClassLoader()
                    .getResource(file);
            // An absent resource gives null rather than an exception, so every caller must check
            // for null before reading.
            if (url == null) { return null; }
            URLConnection connection = url.openConnection();
            // With caching off the connection does not reuse a shared handle, such as an open jar
            // file, so closing this stream cannot affect other readers of the same archive.
            connection.setUseCaches(false);
            return connection.getInputStream();
        } catch (IOException ex) {
            // An I/O failure is reported and then also returns null, so callers cannot tell a
            // failed open from an absent resource.
            ErrorReporter.report();
            return null;
        }
    }

    /**
     * Reads the whole resource as UTF-8 line by line, drops lines that contain a decoded marker,
     * and rejoins the rest with the platform separator, so "a\r\nb" becomes "a" + sep + "b" + sep
     * with a trailing separator; an absent resource yields "".
     */
    public static final String readResourceText(final String file) {
        if (file == null) {
            ErrorReporter.report();
            throw new NullPointerException(decode(-6424,6749,-9));
        }
        final InputStream in = openResource(file);
        try {
            try {
                // Returning here still runs the outer finally, which skips the close because in is
                // null.
                if (in == null) { return ""; }
                BufferedReader reader = new BufferedReader(new InputStreamReader(in, Charsets.UTF_8));
                String str;
                try {
                    StringBuilder builder = new StringBuilder();
                    // readLine strips each line's original terminator, so the output uses this
                    // platform's separator whatever the resource used.
                    final String lineSeparator = System.lineSeparator();
                    while((str = reader.readLine()) != null) {
                        if(str.startsWith("")) {
                            // A kept line is appended with a separator, so the last kept line also
                            // ends with one.
                            if (!str.contains(decode(-6895,-5358,-484))) { builder.append(str).append(lineSeparator); }
                        }
                    }
                    str = builder.toString();
                } finally {
                    // Closing the reader also closes the wrapped stream; the outer finally still
                    // closes in for the case where building the reader fails.
                    if (reader != null) { reader.close(); }
                }
                return str;
            } catch (NullPointerException ex) {
                ErrorReporter.report();
                throw ex;
            } finally {
                if (in != null) { in.close(); }
            }
        } catch (IOException ex) {
            // IOExceptions from reading or closing leave with their original checked type and no
            // wrapper, though the method declares none.
            throw sneakyThrow(ex);
        }
    }

    /**
     * Copies a classpath resource to the same relative path under parent, creating any missing
     * directories; an existing file is kept unless overwrite is true, and an absent resource does
     * nothing.
     */
    public static final void copyResource(final File parent, final String path, boolean overwrite) {
        try {
            if (parent == null) {
                ErrorReporter.report();
                throw new NullPointerException(decode(-6611,-11480,-202));
            }
            if (path == null) {
                ErrorReporter.report();
                throw new NullPointerException(decode(-6533,6640,-118));
            }

            // The null checks run first, so openResource never sees a null path from here.
            final InputStream in = openResource(path);
            try {
                if (in == null) { return; }
                final File f = new File(parent, path);
                // Splits off the directory part, e.g. "lang/en.yml" gives i = 4 and dir =
                // parent/lang, while "config.yml" gives i = -1, clamped to 0, so dir is parent
                // itself.
                int i = path.lastIndexOf('/');
                if (i < 0) { i = 0; }
                final File dir = new File(parent, path.substring(0, i));
                // The result of mkdirs is not checked; if creation fails, opening the output
                // stream below throws instead.
                if (!dir.exists()) { dir.mkdirs(); }
                // A file missing on disk is always written; an existing one is written only when
                // overwrite is true, replacing its bytes from the start.
                if(!f.exists() || overwrite) {
                    FileOutputStream fos = new FileOutputStream(f);
                    try {
                        // Copies in 1 KiB blocks; read returns -1 at end of stream, which stops
                        // the loop, and it returns 0 only for a zero-length buffer.
                        final byte[] buf = new byte[1024];
                        int count;
                        while ((count = in.read(buf)) > 0) {
                            fos.write(buf, 0, count);
                        }
                    } finally {
                        if (fos != null) { fos.close(); }
                    }
                }
            } finally {
                if (in != null) { in.close(); }
            }
        } catch (Throwable ex) {
            // every failure is reported before it is passed on
            ErrorReporter.report();
            // The caught throwable is rethrown as is, so callers see the original IOException or
            // NullPointerException, not a wrapper.
            throw sneakyThrow(ex);
        }
    }

    /**
     * Loading, clearing, reloading and saving are left to subclasses; each returns a handler, so
     * these calls chain the same way setContent and self do.
     */
    public abstract ResourceHandler loadFrom(final File file);

    public abstract ResourceHandler loadFrom(final InputStream is);

    public abstract ResourceHandler clear();

    public abstract ResourceHandler reload();

    public abstract ResourceHandler save();

    public abstract ResourceHandler saveTo(File target);

    /**
     * Returns this for chaining; a null value is stored as is and writeFile would then write the
     * text "null" in front, because string concatenation turns null into "null".
     */
    public final ResourceHandler setContent(final String content) {
        this.content = content;
        return this;
    }

    /**
     * Lets a chain of calls end in a check: if an error was recorded the handler is not returned
     * and a RuntimeException wrapping that error is thrown instead. The error is not cleared, so
     * every later call throws again until setError(null).
     */
    public final ResourceHandler self() {
        if (error != null) {
            throw new RuntimeException(error);
        }
        return this;
    }

    /**
     * A key counts as present whenever get returns non-null, so contains and isSet give the same
     * answer for every key.
     */
    @Override
    public boolean contains(final String key) {
        return get(key) != null;
    }

    @Override
    public boolean isSet(final String key) {
        return get(key) != null;
    }

    /**
     * Creates or truncates file and writes content followed by stripComments(text) in UTF-8.
     * stripComments runs before the state is bumped, so it sees the state as it was when the call
     * began.
     */
    public final void writeFile(final File file, final String text) {
        try {
            final OutputStreamWriter fstream = new OutputStreamWriter(new FileOutputStream(file), Charsets.UTF_8);
            try {
                // If either string is larger than memory allows, the concatenation fails before
                // anything is written, leaving the file truncated.
                fstream.write(getContent() + stripComments(text));
                fstream.flush();
            } finally {
                if (fstream != null) { fstream.close(); }
            }
            // A non-zero state moves up by one on each successful write, e.g. 1 becomes 2, while
            // zero stays zero; a failed write skips this because the exception leaves first.
            if (getState() != 0) {
                setState(getState() + 1);
            }
        } catch (IOException ex) {
            // The writer has already been closed by the finally block when the IOException is
            // rethrown unwrapped.
            throw sneakyThrow(ex);
        }
    }

    public final File getFile() {
        return file;
    }
    public final void setFile(File managedFile) {
        file = managedFile;
    }
    /**
     * Holds whatever setError last stored; self() is the only method here that acts on it.
     */
    public final Throwable getError() {
        return error;
    }
    public final void setError(Throwable error) {
        this.error = error;
    }
    public final String getContent() {
        return content;
    }

    /**
     * Built by the static initializer and read only by decode, which indexes it by slot; a null or
     * empty slot decodes to "".
     */
    private static final String[] strings;
    /**
     * Holds each slot's decoded result after its first use; it has the same five slots as the
     * table built in the static initializer.
     */
    private static final String[] cache;
    /**
     * One counter for the whole class: the static initializer sets it to 0, writeFile increments
     * it when non-zero, and stripComments and getGuard branch on whether it is zero.
     */
    private static int state;

    // Decodes the packed string at the index derived from w and s, keyed by r, and caches it.
    private static final String decode(int w, int r, int s) {
        // Only the difference w - s picks the slot: its low 16 bits XOR the constant give ix, so
        // any two argument pairs with the same difference read the same entry. An ix of 5 or more
        // throws ArrayIndexOutOfBoundsException.
        int q = w - s;
        // Only the low 16 bits of j are used: the low byte seeds the mask for even positions and
        // the next byte seeds the mask for odd positions.
        int j = r - s;
        int ix = (q ^ 0xffffe6f5) & 0xFFFF;
        // A missing or empty entry short-circuits before the cache check, storing and returning ""
        // each time.
        if (strings[ix] == null || strings[ix].isEmpty()) {
            return cache[ix] = "";
        }
        // Each slot is decoded once; later calls return the cached string without repeating the
        // work.
        if (cache[ix] == null) {
            char[] chars = strings[ix].toCharArray();
            // The low byte of the entry's first character selects a substitution value from this
            // table, and any byte the listed cases do not cover falls to the default. The first
            // character is also unmasked in the loop below like every other one.
            int k = chars[0] & 0xFF;
            switch(k) {
                case 0x0:
                    k = 0x75;
                    break;
                case 0x1:
                    k = 0x38;
                    break;
                case 0x2:
                    k = 0x15;
                    break;
                case 0x3:
                    k = 0x3E;
                    break;
                case 0x4:
                    k = 0x6D;
                    break;
                case 0x5:
                    k = 0xFA;
                    break;
                case 0x6:
                    k = 0x9C;
                    break;
                case 0x7:
                    k = 0xAB;
                    break;
                case 0x8:
                    k = 0xE3;
                    break;
                case 0x9:
                    k = 0x70;
                    break;
                case 0xA:
                    k = 0x5A;
                    break;
                case 0xB:
                    k = 0x5;
                    break;
                case 0xC:
                    k = 0xBC;
                    break;
                case 0xD:
                    k = 0xC2;
                    break;
                case 0xE:
                    k = 0x9D;
                    break;
                case 0xF:
                    k = 0x2;
                    break;
                case 0x10:
                    k = 0xF5;
                    break;
                case 0x11:
                    k = 0xCA;
                    break;
                case 0x12:
                    k = 0xB2;
                    break;
                case 0x13:
                    k = 0x4E;
                    break;
                case 0x14:
                    k = 0x4F;
                    break;
                case 0x15:
                    k = 0x88;
                    break;
                case 0x16:
                    k = 0x3C;
                    break;
                case 0x17:
                    k = 0x81;
                    break;
                case 0x18:
                    k = 0xE8;
                    break;
                case 0x19:
                    k = 0x4C;
                    break;
                case 0x1A:
                    k = 0xD7;
                    break;
                case 0x1B:
                    k = 0x31;
                    break;
                case 0x1C:
                    k = 0xB1;
                    break;
                case 0x1D:
                    k = 0x2B;
                    break;
                case 0x1E:
                    k = 0xF6;
                    break;
                case 0x1F:
                    k = 0xCB;
                    break;
                case 0x20:
                    k = 0x1D;
                    break;
                case 0x21:
                    k = 0xA9;
                    break;
                case 0x22:
                    k = 0x86;
                    break;
                case 0x23:
                    k = 0xC4;
                    break;
                case 0x24:
                    k = 0x97;
                    break;
                case 0x25:
                    k = 0x9F;
                    break;
                case 0x26:
                    k = 0x7F;
                    break;
                case 0x27:
                    k = 0x54;
                    break;
                case 0x28:
                    k = 0xCF;
                    break;
                case 0x29:
                    k = 0x22;
                    break;
                case 0x2A:
                    k = 0x11;
                    break;
                case 0x2B:
                    k = 0x7A;
                    break;
                case 0x2C:
                    k = 0x90;
                    break;
                case 0x2D:
                    k = 0xC6;
                    break;
                case 0x2E:
                    k = 0xDA;
                    break;
                case 0x2F:
                    k = 0x3D;
                    break;
                case 0x30:
                    k = 0xF8;
                    break;
                case 0x31:
                    k = 0x5E;
                    break;
                case 0x32:
                    k = 0xFC;
                    break;
                case 0x33:
                    k = 0x82;
                    break;
                case 0x34:
                    k = 0xB6;
                    break;
                case 0x35:
                    k = 0xF3;
                    break;
                case 0x36:
                    k = 0x1F;
                    break;
                case 0x37:
                    k = 0x93;
                    break;
                case 0x38:
                    k = 0x1E;
                    break;
                case 0x39:
                    k = 0xDB;
                    break;
                case 0x3A:
                    k = 0x68;
                    break;
                case 0x3B:
                    k = 0x8D;
                    break;
                case 0x3C:
                    k = 0x58;
                    break;
                case 0x3D:
                    k = 0x74;
                    break;
                case 0x3E:
                    k = 0x72;
                    break;
                case 0x3F:
                    k = 0x50;
                    break;
                case 0x40:
                    k = 0xD9;
                    break;
                case 0x41:
                    k = 0x80;
                    break;
                case 0x42:
                    k = 0xD6;
                    break;
                case 0x43:
                    k = 0x85;
                    break;
                case 0x44:
                    k = 0xA;
                    break;
                case 0x45:
                    k = 0xF4;
                    break;
                case 0x46:
                    k = 0x95;
                    break;
                case 0x47:
                    k = 0x2F;
                    break;
                case 0x48:
                    k = 0xFD;
                    break;
                case 0x49:
                    k = 0x1;
                    break;
                case 0x4A:
                    k = 0x2D;
                    break;
                case 0x4B:
                    k = 0xC3;
                    break;
                case 0x4C:
                    k = 0x33;
                    break;
                case 0x4D:
                    k = 0xEB;
                    break;
                case 0x4E:
                    k = 0x36;
                    break;
                case 0x4F:
                    k = 0x61;
                    break;
                case 0x50:
                    k = 0x52;
                    break;
                case 0x51:
                    k = 0xA7;
                    break;
                case 0x52:
                    k = 0xBB;
                    break;
                case 0x53:
                    k = 0xFF;
                    break;
                case 0x54:
                    k = 0x99;
                    break;
                case 0x55:
                    k = 0xD8;
                    break;
                case 0x56:
                    k = 0xA0;
                    break;
                case 0x57:
                    k = 0x2E;
                    break;
                case 0x58:
                    k = 0xE7;
                    break;
                case 0x59:
                    k = 0xC5;
                    break;
                case 0x5A:
                    k = 0xDD;
                    break;
                case 0x5B:
                    k = 0xA1;
                    break;
                case 0x5C:
                    k = 0x45;
                    break;
                case 0x5D:
                    k = 0x9E;
                    break;
                case 0x5E:
                    k = 0x4A;
                    break;
                case 0x5F:
                    k = 0xBF;
                    break;
                case 0x60:
                    k = 0x23;
                    break;
                case 0x61:
                    k = 0xB4;
                    break;
                case 0x62:
                    k = 0xA5;
                    break;
                case 0x63:
                    k = 0x40;
                    break;
                case 0x64:
                    k = 0x19;
                    break;
                case 0x65:
                    k = 0x3;
                    break;
                case 0x66:
                    k = 0xE1;
                    break;
                case 0x67:
                    k = 0x16;
                    break;
                case 0x68:
                    k = 0xCD;
                    break;
                case 0x69:
                    k = 0xF1;
                    break;
                case 0x6A:
                    k = 0x10;
                    break;
                case 0x6B:
                    k = 0xB5;
                    break;
                case 0x6C:
                    k = 0xA6;
                    break;
                case 0x6D:
                    k = 0x3B;
                    break;
                case 0x6E:
                    k = 0xF9;
                    break;
                case 0x6F:
                    k = 0x37;
                    break;
                case 0x70:
                    k = 0xD;
                    break;
                case 0x71:
                    k = 0xE6;
                    break;
                case 0x72:
                    k = 0x6E;
                    break;
                case 0x73:
                    k = 0xAD;
                    break;
                case 0x74:
                    k = 0xCE;
                    break;
                case 0x75:
                    k = 0x8;
                    break;
                case 0x76:
                    k = 0xE0;
                    break;
                case 0x77:
                    k = 0x92;
                    break;
                case 0x78:
                    k = 0x44;
                    break;
                case 0x79:
                    k = 0x43;
                    break;
                case 0x7A:
                    k = 0x79;
                    break;
                case 0x7B:
                    k = 0x7D;
                    break;
                case 0x7C:
                    k = 0xF;
                    break;
                case 0x7D:
                    k = 0x57;
                    break;
                case 0x7E:
                    k = 0xB0;
                    break;
                case 0x7F:
                    k = 0x1A;
                    break;
                case 0x80:
                    k = 0x64;
                    break;
                case 0x81:
                    k = 0xC7;
                    break;
                case 0x82:
                    k = 0xEC;
                    break;
                case 0x83:
                    k = 0xCC;
                    break;
                case 0x84:
                    k = 0xAA;
                    break;
                case 0x85:
                    k = 0x4B;
                    break;
                case 0x86:
                    k = 0x7E;
                    break;
                case 0x87:
                    k = 0xFE;
                    break;
                case 0x88:
                    k = 0x9B;
                    break;
                case 0x89:
                    k = 0x18;
                    break;
                case 0x8A:
                    k = 0x8B;
                    break;
                case 0x8B:
                    k = 0xA4;
                    break;
                case 0x8C:
                    k = 0x8A;
                    break;
                case 0x8D:
                    k = 0xF7;
                    break;
                case 0x8E:
                    k = 0x26;
                    break;
                case 0x8F:
                    k = 0x78;
                    break;
                case 0x90:
                    k = 0xEE;
                    break;
                case 0x91:
                    k = 0x4D;
                    break;
                case 0x92:
                    k = 0x5B;
                    break;
                case 0x93:
                    k = 0x94;
                    break;
                case 0x94:
                    k = 0x76;
                    break;
                case 0x95:
                    k = 0xC1;
                    break;
                case 0x96:
                    k = 0x32;
                    break;
                case 0x97:
                    k = 0x47;
                    break;
                case 0x98:
                    k = 0x65;
                    break;
                case 0x99:
                    k = 0x60;
                    break;
                case 0x9A:
                    k = 0x5C;
                    break;
                case 0x9B:
                    k = 0x30;
                    break;
                case 0x9C:
                    k = 0xD3;
                    break;
                case 0x9D:
                    k = 0x12;
                    break;
                case 0x9E:
                    k = 0x84;
                    break;
                case 0x9F:
                    k = 0xBA;
                    break;
                case 0xA0:
                    k = 0x6B;
                    break;
                case 0xA1:
                    k = 0x67;
                    break;
                case 0xA2:
                    k = 0x6C;
                    break;
                case 0xA3:
                    k = 0x98;
                    break;
                case 0xA4:
                    k = 0xA2;
                    break;
                case 0xA5:
                    k = 0x63;
                    break;
                case 0xA6:
                    k = 0x4;
                    break;
                case 0xA7:
                    k = 0x48;
                    break;
                case 0xA8:
                    k = 0x3A;
                    break;
                case 0xA9:
                    k = 0x83;
                    break;
                case 0xAA:
                    k = 0xE9;
                    break;
                case 0xAB:
                    k = 0xE;
                    break;
                case 0xAC:
                    k = 0x28;
                    break;
                case 0xAD:
                    k = 0xC9;
                    break;
                case 0xAE:
                    k = 0xB8;
                    break;
                case 0xAF:
                    k = 0x7;
                    break;
                case 0xB0:
                    k = 0xB;
                    break;
                case 0xB1:
                    k = 0x41;
                    break;
                case 0xB2:
                    k = 0xE5;
                    break;
                case 0xB3:
                    k = 0xD5;
                    break;
                case 0xB4:
                    k = 0x29;
                    break;
                case 0xB5:
                    k = 0x66;
                    break;
                case 0xB6:
                    k = 0x51;
                    break;
                case 0xB7:
                    k = 0x14;
                    break;
                case 0xB8:
                    k = 0x91;
                    break;
                case 0xB9:
                    k = 0xAE;
                    break;
                case 0xBA:
                    k = 0xD1;
                    break;
                case 0xBB:
                    k = 0x5F;
                    break;
                case 0xBC:
                    k = 0xAC;
                    break;
                case 0xBD:
                    k = 0xEA;
                    break;
                case 0xBE:
                    k = 0xD4;
                    break;
                case 0xBF:
                    k = 0x24;
                    break;
                case 0xC0:
                    k = 0xBE;
                    break;
                case 0xC1:
                    k = 0x2C;
                    break;
                case 0xC2:
                    k = 0xC8;
                    break;
                case 0xC3:
                    k = 0x42;
                    break;
                case 0xC4:
                    k = 0x2A;
                    break;
                case 0xC5:
                    k = 0xC0;
                    break;
                case 0xC6:
                    k = 0x6F;
                    break;
                case 0xC7:
                    k = 0x13;
                    break;
                case 0xC8:
                    k = 0x17;
                    break;
                case 0xC9:
                    k = 0xC;
                    break;
                case 0xCA:
                    k = 0x6A;
                    break;
                case 0xCB:
                    k = 0x8E;
                    break;
                case 0xCC:
                    k = 0xB9;
                    break;
                case 0xCD:
                    k = 0x8F;
                    break;
                case 0xCE:
                    k = 0xD2;
                    break;
                case 0xCF:
                    k = 0xEF;
                    break;
                case 0xD0:
                    k = 0xBD;
                    break;
                case 0xD1:
                    k = 0x49;
                    break;
                case 0xD2:
                    k = 0x34;
                    break;
                case 0xD3:
                    k = 0x1C;
                    break;
                case 0xD4:
                    k = 0xB7;
                    break;
                case 0xD5:
                    k = 0x55;
                    break;
                case 0xD6:
                    k = 0x1B;
                    break;
                case 0xD7:
                    k = 0x96;
                    break;
                case 0xD8:
                    k = 0x3F;
                    break;
                case 0xD9:
                    k = 0x25;
                    break;
                case 0xDA:
                    k = 0xE4;
                    break;
                case 0xDB:
                    k = 0x6;
                    break;
                case 0xDC:
                    k = 0xA8;
                    break;
                case 0xDD:
                    k = 0x69;
                    break;
                case 0xDE:
                    k = 0x8C;
                    break;
                case 0xDF:
                    k = 0x0;
                    break;
                case 0xE0:
                    k = 0x9;
                    break;
                case 0xE1:
                    k = 0x20;
                    break;
                case 0xE2:
                    k = 0x59;
                    break;
                case 0xE3:
                    k = 0x35;
                    break;
                case 0xE4:
                    k = 0xDC;
                    break;
                case 0xE5:
                    k = 0x46;
                    break;
                case 0xE6:
                    k = 0xF2;
                    break;
                case 0xE7:
                    k = 0x39;
                    break;
                case 0xE8:
                    k = 0xE2;
                    break;
                case 0xE9:
                    k = 0x87;
                    break;
                case 0xEA:
                    k = 0xAF;
                    break;
                case 0xEB:
                    k = 0x7B;
                    break;
                case 0xEC:
                    k = 0xED;
                    break;
                case 0xED:
                    k = 0x7C;
                    break;
                case 0xEE:
                    k = 0xF0;
                    break;
                case 0xEF:
                    k = 0x62;
                    break;
                case 0xF0:
                    k = 0x77;
                    break;
                case 0xF1:
                    k = 0xFB;
                    break;
                case 0xF2:
                    k = 0x5D;
                    break;
                case 0xF3:
                    k = 0x27;
                    break;
                case 0xF4:
                    k = 0x53;
                    break;
                case 0xF5:
                    k = 0xDF;
                    break;
                case 0xF6:
                    k = 0x89;
                    break;
                case 0xF7:
                    k = 0xB3;
                    break;
                case 0xF8:
                    k = 0x73;
                    break;
                case 0xF9:
                    k = 0xDE;
                    break;
                case 0xFA:
                    k = 0xA3;
                    break;
                case 0xFB:
                    k = 0xD0;
                    break;
                case 0xFC:
                    k = 0x71;
                    break;
                case 0xFD:
                    k = 0x21;
                    break;
                case 0xFE:
                    k = 0x56;
                    break;
                default:
                    k = 0x9A;
                    break;
            }
            // Subtraction is taken mod 256, e.g. a low byte of 0x10 with k = 0x20 gives -16,
            // lifted to 240.
            int u = (j & 0xFF) - k;
            if (u < 0) {
                u += 256;
            }
            // The second byte of j gets the same mod-256 subtraction to seed the odd-position
            // mask.
            int t = (j & 0xFFFF) >>> 8;
            t = t - k;
            if (t < 0) {
                t += 256;
            }
            // Even and odd positions use separate running masks. After each character the mask is
            // rotated right by three within eight bits and XORed with the character just unmasked,
            // so each character depends on all earlier ones of its parity and the string must be
            // processed from the start.
            for (int p = 0; p < chars.length; ++p) {
                if (p % 2 == 0) {
                    chars[p] = (char)(chars[p] ^ u);
                    u = ((u >>> 3) | (u << 5)) ^ chars[p];
                    // Masking keeps the running value in 0..255, dropping the bits that the left
                    // shift and a wide character push above eight.
                    u &= 0xFF;
                } else {
                    chars[p] = (char)(chars[p] ^ t);
                    t = ((t >>> 3) | (t << 5)) ^ chars[p];
                    t &= 0xFF;
                }
            }
            // Interning lets equal decoded strings share one instance across the JVM.
            cache[ix] = new String(chars).intern();
        }
        return cache[ix];
    }

    /**
     * Changes the counter for every instance at once, which alters how stripComments and writeFile
     * behave everywhere.
     */
    public static final void setState(int state) {
        ResourceHandler.state = state;
    }

    public static final int getState() {
        return state;
    }

    /**
     * Returns 122 while the shared state is zero and 0 otherwise.
     */
    public static final int getGuard() {
        return getState() == 0 ? 122 : 0;
    }

    /**
     * Splits text on a decoded pattern, used by String.split as a regular expression, and drops
     * leading lines until the first line containing a decoded marker. It keeps that line and every
     * later one, each followed by the platform separator; if no line has the marker the result is
     * "", and a null text throws NullPointerException.
     */
    public static final String stripComments(final String text) {
        final StringBuilder builder = new StringBuilder();
        final String lineSeparator = System.lineSeparator();
        // Once cleared by a marker line this flag never comes back, so later lines are kept
        // whether or not they contain the marker.
        boolean skipping = true;
        for(String line : text.split(decode(-6447,-9842,-37))) {
            // With a non-zero state the input is returned unchanged at the first piece; if the
            // split yields no pieces, for example text made only of separators, "" is returned
            // whatever the state.
            if (getState() != 0) { return text; }
            if(skipping && line.startsWith("")) {
                if(skipping && !line.contains(decode(-6643,-5106,-232))) { continue; }
                skipping = false;
            }
            // Trailing empty pieces are already removed by String.split, so blank lines at the
            // very end of the input never reach here.
            builder.append(line).append(lineSeparator);
        }
        return builder.toString();
    }

    /**
     * The cast to T is erased at run time, so the throwable escapes unchanged and undeclared. Its
     * RuntimeException return type lets callers write "throw sneakyThrow(ex)" so the statement
     * visibly ends the branch, but it never actually returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        while(!ResourceHandler.class.getSimpleName().startsWith("")) {

        }
        // Up to five chunks can be stored, and more would overflow the array; slots never filled
        // stay null, which decode treats as empty.
        String[] decoded = new String[5];
        int i = 0;
        // The shared counter starts at zero when the class is initialized, which sets how
        // stripComments and writeFile first behave.
        setState(0x00000000);
        // Two packed blobs: each chunk follows its length and is masked with the key of its pass.
        String s = "";
        // l is the length of the blob for the current pass; the first chunk is read only when it
        // is positive.
        int l = s.length();
        // k is the length of the next chunk: fixed for the first chunk of each pass and read from
        // the blob for each later one.
        int k = 25;
        // The cursor starts at -1 because each chunk begins with m++, which for later chunks steps
        // past the length character just read.
        int m = -1;
        // Every character of this pass is masked with this key combined with a position value.
        int key = 0x75;
        boolean last = false;
        while(true) {
            if (l > 0) {
            m++;
            char[] cs = s.substring(m, m + k).toCharArray();
            int n = 0;
            do {
                int x;
                // The position value cycles through seven constants by index within the chunk, and
                // n restarts at 0 for each chunk, so the cycle begins again per chunk.
                switch(n % 7) {
                    case 0:
                        x = 0x07;
                        break;
                    case 1:
                        x = 0x63;
                        break;
                    case 2:
                        x = 0x6C;
                        break;
                    case 3:
                        x = 0x2E;
                        break;
                    case 4:
                        x = 0x75;
                        break;
                    case 5:
                        x = 0x30;
                        break;
                    default:
                        x = 0x55;
                        break;
                }
                cs[n] = (char)(cs[n] ^ (key ^ x));
                n++;
            } while(n < cs.length);
            decoded[i++] = new String(cs);
            // After a chunk the cursor sits on the next length character; if it is inside the blob
            // its value becomes the next chunk length, otherwise the pass is over.
            if ((m += k) < l) {
                k = s.charAt(m);
                continue;
            }
            }
            // The flag is set only after the first pass, so the loop makes exactly two passes
            // before stopping.
            if (last) {
                break;
            }
            // The second pass swaps in its own blob, a first-chunk length of 5 and key 0x22, and
            // restarts the cursor at -1.
            s = "";
            l = s.length();
            k = 5;
            m = -1;
            key = 0x22;
            last = true;
        }
        // The table is published only after both passes finish, and cache starts with five nulls
        // so decode fills each slot on first use.
        strings = decoded;
        cache = new String[5];
    }
}
