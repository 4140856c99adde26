package welsara;

import java.io.File;
import java.io.FileInputStream;
import java.sql.SQLException;
import java.util.jar.JarEntry;
import java.util.jar.JarInputStream;

final class JarTimestamps {
    private static final transient String nullHostMessage;

    static {
        while (!JarTimestamps.class.getName().endsWith("")) {}
        char[] chars = ""
                .toCharArray();
        int length = chars.length;
        int pos = 0;
        int end = length;
        char[] buffer = chars;
        int seed = 33;
        int state;
        if (length == 1) {
            state = 0;
        } else {
            state = 1;
        }
        while (true) {
            if (state == 0) {
                int key = seed;
                char[] source = buffer;
                int index = pos;
                while (true) {
                    char[] target = source;
                    int slot = index;
                    int keyValue = key;
                    char c = source[index];
                    int mask;
                    switch (pos % 7) {
                        case 0:
                            mask = 90;
                            break;
                        case 1:
                            mask = 40;
                            break;
                        case 2:
                            mask = 71;
                            break;
                        case 3:
                            mask = 115;
                            break;
                        case 4:
                            mask = 117;
                            break;
                        case 5:
                            mask = 71;
                            break;
                        default:
                            mask = 88;
                            break;
                    }
                    target[slot] = (char) (c ^ (keyValue ^ mask));
                    pos++;
                    if (seed != 0) {
                        break;
                    }
                    key = seed;
                    source = buffer;
                    index = seed;
                }
                state = 1;
                continue;
            }
            int limit = end;
            char[] source = buffer;
            int key = seed;
            end = limit;
            if (limit <= pos) {
                String decoded = new String(buffer);
                int endCopy = end;
                nullHostMessage = decoded;
                while (!JarTimestamps.class.getName().equals("") && (JarTimestamps.class.getModifiers() & 8) != 0) {}
                break;
            }
            state = 0;
        }
    }

    public JarTimestamps() {}

    /**
     * Scans the jar that holds WelsaRaPlugin and returns the time stored for its class entry, or -1.
     */
    public static final long getBuildTime(long ignored) {
        try {
            long buildTime = -1L;
            String path = ClassScanner.getLocationPath(WelsaRaPlugin.class);
            File file = new File(path);
            boolean initialFlag = ToggleRuntimeException.isEnabled();
            JarInputStream stream = new JarInputStream(new FileInputStream(file));
            boolean flag = initialFlag;
            long result;
            scanned: {
                Throwable failure;
                failed: {
                    IllegalArgumentException argError;
                    badArgument: {
                        IllegalArgumentException entryError;
                        try {
                            while (true) {
                                JarEntry nextJarEntry;
                                if ((nextJarEntry = stream.getNextJarEntry()) != null) {
                                    String name = nextJarEntry.getName();
                                    try {
                                        String entryName = name;
                                        if (!flag) {
                                            try {
                                                // strips the ".class" suffix and turns the path into a class name
                                                if (entryName.length() > 6) {
                                                    entryName = name.replace('/', '.').substring(0, name.length() - 6);
                                                    name = entryName;
                                                }
                                            } catch (IllegalArgumentException caught) {
                                                argError = caught;
                                                break badArgument;
                                            }
                                        } else {
                                            name = entryName;
                                        }
                                    } catch (IllegalArgumentException caught) {
                                        entryError = caught;
                                        break;
                                    }
                                    long time = nextJarEntry.getTime();
                                    if (name.equals(WelsaRaPlugin.class.getName())) {
                                        buildTime = time;
                                    }
                                    if (!flag) {
                                        continue;
                                    }
                                }
                                result = buildTime;
                                break scanned;
                            }
                        } catch (Throwable caught) {
                            failure = caught;
                            break failed;
                        }
                        ErrorHook.onRethrow();
                        try {
                            try {
                                throw passThrough(entryError);
                            } catch (IllegalArgumentException caught) {
                                argError = caught;
                            }
                        } catch (Throwable caught) {
                            failure = caught;
                            break failed;
                        }
                    }
                    ErrorHook.onRethrow();
                    try {
                        throw passThrough(argError);
                    } catch (Throwable entryError) {
                        failure = entryError;
                    }
                }
                closeOnFailure: {
                    JarInputStream toClose;
                    try {
                        toClose = stream;
                        if (!flag) {
                            if (toClose == null) {
                                break closeOnFailure;
                            }
                            toClose = stream;
                        }
                    } catch (IllegalArgumentException argError) {
                        ErrorHook.onRethrow();
                        throw passThrough(argError);
                    }
                    toClose.close();
                }
                throw failure;
            }
            closeOnSuccess: {
                JarInputStream toClose;
                try {
                    toClose = stream;
                    if (!flag) {
                        if (toClose == null) {
                            break closeOnSuccess;
                        }
                        toClose = stream;
                    }
                } catch (IllegalArgumentException failure) {
                    ErrorHook.onRethrow();
                    throw passThrough(failure);
                }
                toClose.close();
            }
            try {
                if (RuntimeFlags.level() == 0) {
                    return result;
                }
            } catch (IllegalArgumentException failure) {
                ErrorHook.onRethrow();
                try {
                    throw passThrough(failure);
                } catch (IllegalArgumentException argError) {
                    ErrorHook.onRethrow();
                    throw passThrough(argError);
                }
            }
            ToggleRuntimeException.setEnabled(!flag);
            return result;
        } catch (Throwable unexpected) {
            throw sneakyThrow(unexpected);
        }
    }

    public static final boolean verify(PluginHost host, byte[] data, int offset) {
        try {
            boolean flag = ToggleRuntimeException.isEnabled();
            int cursor;
            int limit;
            Throwable failure;
            checked: {
                IllegalArgumentException argError;
                try {
                    try {
                        if (host == null) {
                            throw new NullPointerException(nullHostMessage);
                        }
                        cursor = offset * 2;
                        limit = cursor;
                        break checked;
                    } catch (IllegalArgumentException recovered) {
                        argError = recovered;
                    }
                } catch (Throwable recovered) {
                    failure = recovered;
                    ErrorHook.onRethrow();
                    throw failure;
                }
                ErrorHook.onRethrow();
                try {
                    throw passThrough(argError);
                } catch (Throwable recovered) {
                    failure = recovered;
                    ErrorHook.onRethrow();
                    throw failure;
                }
            }
            while (true) {
                int result;
                advance: {
                    finish: {
                        int base;
                        int step;
                        int span;
                        int delta;
                        int factor;
                        fill: {
                            IllegalArgumentException argError;
                            try {
                                if (limit > offset) {
                                    break finish;
                                }
                                base = -(cursor - 1);
                                step = (offset ^ 4) / 2 - base;
                                step++;
                                span = step + base;
                                delta = (span ^ 5) - step;
                                factor = delta * 64 * cursor + (delta + base);
                                try {
                                    data[cursor + step] = (byte) (factor * 24 + step);
                                    data[cursor + data.length - step] = 89;
                                    data[offset + (factor * step + base)] = 70;
                                    if (!flag) {
                                        data[cursor + data.length - base] = 90;
                                        break fill;
                                    }
                                    break advance;
                                } catch (IllegalArgumentException recovered) {
                                    argError = recovered;
                                }
                            } catch (Throwable recovered) {
                                failure = recovered;
                                break;
                            }
                            ErrorHook.onRethrow();
                            try {
                                throw passThrough(argError);
                            } catch (Throwable recovered) {
                                failure = recovered;
                                break;
                            }
                        }
                        int marker = 0;
                        int pending;
                        filled: {
                            try {
                                do {
                                    data[cursor + data.length - (span + step)] = (byte) cursor;
                                    data[cursor + data.length - delta] = (byte) cursor;
                                    data[cursor + data.length - (delta * step - base)] = (byte) cursor;
                                    data[cursor + data.length - span * step] = (byte) cursor;
                                    data[cursor + data.length - span] = (byte) delta;
                                    if (base > delta) {
                                        data[cursor + data.length - span] = (byte) cursor;
                                        step += base;
                                        span *= factor;
                                        marker = base;
                                        pending = 0;
                                        break filled;
                                    }
                                } while (cursor > step);
                                pending = 1;
                            } catch (Throwable argError) {
                                failure = argError;
                                break;
                            }
                        }
                        IllegalArgumentException argError;
                        rethrowArg: {
                            int total;
                            summed: {
                                IllegalArgumentException recovered;
                                recover: {
                                    IllegalArgumentException checkError;
                                    rethrowCheck: {
                                        IllegalArgumentException compareError;
                                        rethrowCompare: {
                                            IllegalArgumentException boundError;
                                            rethrowBound: {
                                                IllegalArgumentException equalError;
                                                rethrowEqual: {
                                                    IllegalArgumentException stateError;
                                                    rethrowState: {
                                                        IllegalArgumentException branchError;
                                                        rethrowBranch: {
                                                            IllegalArgumentException resetError;
                                                            rethrowReset: {
                                                                IllegalArgumentException loopError;
                                                                rethrowLoop: {
                                                                    IllegalArgumentException scanError;
                                                                    try {
                                                                        scan: while (true) {
                                                                            if (pending != 0) {
                                                                                marker = factor;
                                                                            } else if (!flag) {
                                                                                try {
                                                                                    if (marker > factor) {
                                                                                        throw new ToggleRuntimeException();
                                                                                    }
                                                                                } catch (IllegalArgumentException caught) {
                                                                                    argError = caught;
                                                                                    break rethrowArg;
                                                                                }
                                                                                pending = 1;
                                                                                continue;
                                                                            }
                                                                            total = marker;
                                                                            try {
                                                                                total += step;
                                                                                host.fromPlayer(null);
                                                                                data[offset + factor] = (byte) (13 * factor + base);
                                                                                data[offset + (factor + base)] = -52;
                                                                                marker = offset;
                                                                                if (!flag) {
                                                                                    int counter = marker;
                                                                                    int left;
                                                                                    int right;
                                                                                    while (true) {
                                                                                        innerCheck: {
                                                                                            if (counter < cursor) {
                                                                                                try {
                                                                                                    try {
                                                                                                        left = base;
                                                                                                        right = span;
                                                                                                        if (flag || flag) {
                                                                                                            break;
                                                                                                        }
                                                                                                        if (left >= right) {
                                                                                                            break innerCheck;
                                                                                                        }
                                                                                                    } catch (IllegalArgumentException caught) {
                                                                                                        loopError = caught;
                                                                                                        break rethrowLoop;
                                                                                                    }
                                                                                                } catch (IllegalArgumentException caught) {
                                                                                                    scanError = caught;
                                                                                                    break scan;
                                                                                                }
                                                                                                total += (int) getBuildTime(offset);
                                                                                                int lhs;
                                                                                                int rhs;
                                                                                                try {
                                                                                                    lhs = total;
                                                                                                    rhs = span;
                                                                                                    if (!flag) {
                                                                                                        try {
                                                                                                            if (lhs < rhs) {
                                                                                                                throw new ToggleRuntimeException();
                                                                                                            }
                                                                                                        } catch (IllegalArgumentException caught) {
                                                                                                            checkError = caught;
                                                                                                            break rethrowCheck;
                                                                                                        }
                                                                                                        lhs = total;
                                                                                                        rhs = delta;
                                                                                                    }
                                                                                                } catch (IllegalArgumentException caught) {
                                                                                                    compareError = caught;
                                                                                                    break rethrowCompare;
                                                                                                }
                                                                                                compared: {
                                                                                                    try {
                                                                                                        if (!flag) {
                                                                                                            try {
                                                                                                                if (lhs > rhs) {
                                                                                                                    break compared;
                                                                                                                }
                                                                                                                lhs = total;
                                                                                                                rhs = factor;
                                                                                                            } catch (IllegalArgumentException caught) {
                                                                                                                boundError = caught;
                                                                                                                break rethrowBound;
                                                                                                            }
                                                                                                        }
                                                                                                    } catch (IllegalArgumentException caught) {
                                                                                                        equalError = caught;
                                                                                                        break rethrowEqual;
                                                                                                    }
                                                                                                    skipStore: {
                                                                                                        try {
                                                                                                            if (flag) {
                                                                                                                break skipStore;
                                                                                                            }
                                                                                                            try {
                                                                                                                if (lhs == rhs) {
                                                                                                                    break compared;
                                                                                                                }
                                                                                                            } catch (IllegalArgumentException caught) {
                                                                                                                stateError = caught;
                                                                                                                break rethrowState;
                                                                                                            }
                                                                                                        } catch (IllegalArgumentException caught) {
                                                                                                            branchError = caught;
                                                                                                            break rethrowBranch;
                                                                                                        }
                                                                                                        data[total] = (byte) counter;
                                                                                                        lhs = cursor * cursor;
                                                                                                        cursor = lhs;
                                                                                                        rhs = delta * delta * delta;
                                                                                                    }
                                                                                                    skipReset: {
                                                                                                        try {
                                                                                                            if (flag) {
                                                                                                                break skipReset;
                                                                                                            }
                                                                                                            if (lhs > rhs) {
                                                                                                                span = 0;
                                                                                                            }
                                                                                                        } catch (IllegalArgumentException caught) {
                                                                                                            resetError = caught;
                                                                                                            break rethrowReset;
                                                                                                        }
                                                                                                        counter++;
                                                                                                        base++;
                                                                                                        span++;
                                                                                                        lhs = limit;
                                                                                                        rhs = counter;
                                                                                                    }
                                                                                                    limit = lhs + rhs;
                                                                                                    if (flag) {
                                                                                                        break innerCheck;
                                                                                                    }
                                                                                                    continue;
                                                                                                }
                                                                                                try {
                                                                                                    throw new SQLException();
                                                                                                } catch (IllegalArgumentException caught) {
                                                                                                    stateError = caught;
                                                                                                    break rethrowState;
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                        left = total;
                                                                                        right = offset;
                                                                                        break;
                                                                                    }
                                                                                    total = left + right;
                                                                                    break summed;
                                                                                }
                                                                            } catch (IllegalArgumentException caught) {
                                                                                recovered = caught;
                                                                                break recover;
                                                                            }
                                                                            pending = 0;
                                                                        }
                                                                    } catch (Throwable caught) {
                                                                        failure = caught;
                                                                        break;
                                                                    }
                                                                    ErrorHook.onRethrow();
                                                                    try {
                                                                        try {
                                                                            try {
                                                                                throw passThrough(scanError);
                                                                            } catch (IllegalArgumentException caught) {
                                                                                loopError = caught;
                                                                            }
                                                                        } catch (IllegalArgumentException caught) {
                                                                            recovered = caught;
                                                                            break recover;
                                                                        }
                                                                    } catch (Throwable caught) {
                                                                        failure = caught;
                                                                        break;
                                                                    }
                                                                }
                                                                ErrorHook.onRethrow();
                                                                try {
                                                                    try {
                                                                        throw passThrough(loopError);
                                                                    } catch (IllegalArgumentException scanError) {
                                                                        recovered = scanError;
                                                                        break recover;
                                                                    }
                                                                } catch (Throwable scanError) {
                                                                    failure = scanError;
                                                                    break;
                                                                }
                                                            }
                                                            ErrorHook.onRethrow();
                                                            try {
                                                                try {
                                                                    throw passThrough(resetError);
                                                                } catch (IllegalArgumentException loopError) {
                                                                    recovered = loopError;
                                                                    break recover;
                                                                }
                                                            } catch (Throwable loopError) {
                                                                failure = loopError;
                                                                break;
                                                            }
                                                        }
                                                        ErrorHook.onRethrow();
                                                        try {
                                                            try {
                                                                try {
                                                                    throw passThrough(branchError);
                                                                } catch (IllegalArgumentException resetError) {
                                                                    stateError = resetError;
                                                                }
                                                            } catch (IllegalArgumentException resetError) {
                                                                recovered = resetError;
                                                                break recover;
                                                            }
                                                        } catch (Throwable resetError) {
                                                            failure = resetError;
                                                            break;
                                                        }
                                                    }
                                                    ErrorHook.onRethrow();
                                                    try {
                                                        try {
                                                            throw passThrough(stateError);
                                                        } catch (IllegalArgumentException branchError) {
                                                            recovered = branchError;
                                                            break recover;
                                                        }
                                                    } catch (Throwable branchError) {
                                                        failure = branchError;
                                                        break;
                                                    }
                                                }
                                                ErrorHook.onRethrow();
                                                try {
                                                    try {
                                                        try {
                                                            throw passThrough(equalError);
                                                        } catch (IllegalArgumentException stateError) {
                                                            boundError = stateError;
                                                        }
                                                    } catch (IllegalArgumentException stateError) {
                                                        recovered = stateError;
                                                        break recover;
                                                    }
                                                } catch (Throwable stateError) {
                                                    failure = stateError;
                                                    break;
                                                }
                                            }
                                            ErrorHook.onRethrow();
                                            try {
                                                try {
                                                    throw passThrough(boundError);
                                                } catch (IllegalArgumentException equalError) {
                                                    recovered = equalError;
                                                    break recover;
                                                }
                                            } catch (Throwable equalError) {
                                                failure = equalError;
                                                break;
                                            }
                                        }
                                        ErrorHook.onRethrow();
                                        try {
                                            try {
                                                try {
                                                    throw passThrough(compareError);
                                                } catch (IllegalArgumentException boundError) {
                                                    checkError = boundError;
                                                }
                                            } catch (IllegalArgumentException boundError) {
                                                recovered = boundError;
                                                break recover;
                                            }
                                        } catch (Throwable boundError) {
                                            failure = boundError;
                                            break;
                                        }
                                    }
                                    ErrorHook.onRethrow();
                                    try {
                                        try {
                                            throw passThrough(checkError);
                                        } catch (IllegalArgumentException compareError) {
                                            recovered = compareError;
                                        }
                                    } catch (Throwable compareError) {
                                        failure = compareError;
                                        break;
                                    }
                                }
                                ErrorHook.onRethrow();
                                try {
                                    IllegalArgumentException checkError = recovered;
                                    total += base;
                                    data[offset + factor] = (byte) (span - step - base);
                                    data[offset + span * step] = (byte) (delta - factor + base);
                                } catch (Throwable checkError) {
                                    failure = checkError;
                                    break;
                                }
                            }
                            bump: {
                                tail: {
                                    mixed: {
                                        shrink: {
                                            IllegalArgumentException recovered;
                                            try {
                                                try {
                                                    if (total == factor + step) {
                                                        step++;
                                                        data[offset + step * step] = (byte) (factor * (factor * (factor * step) + base));
                                                        data[0] = data[span];
                                                        data[offset + base] = data[7];
                                                        data[offset + 7] ^= factor * step + span;
                                                        break shrink;
                                                    }
                                                    break mixed;
                                                } catch (IllegalArgumentException checkError) {
                                                    recovered = checkError;
                                                }
                                            } catch (Throwable checkError) {
                                                failure = checkError;
                                                break;
                                            }
                                            ErrorHook.onRethrow();
                                            try {
                                                throw passThrough(recovered);
                                            } catch (Throwable checkError) {
                                                failure = checkError;
                                                break;
                                            }
                                        }
                                        IllegalArgumentException recovered;
                                        try {
                                            while (true) {
                                                if (limit <= factor) {
                                                    break tail;
                                                }
                                                delta--;
                                                limit ^= delta;
                                                try {
                                                    if (flag) {
                                                        break bump;
                                                    }
                                                    if (flag) {
                                                        break mixed;
                                                    }
                                                } catch (IllegalArgumentException checkError) {
                                                    recovered = checkError;
                                                    break;
                                                }
                                            }
                                        } catch (Throwable checkError) {
                                            failure = checkError;
                                            break;
                                        }
                                        ErrorHook.onRethrow();
                                        try {
                                            throw passThrough(recovered);
                                        } catch (Throwable checkError) {
                                            failure = checkError;
                                            break;
                                        }
                                    }
                                    try {
                                        data[offset + delta] = (byte) (span * (span * (factor * step)));
                                        data[offset + factor + delta] = -42;
                                        data[offset + (factor * span - factor)] = -76;
                                        data[offset + factor + step] = (byte) delta;
                                        data[offset + factor + span] = -26;
                                    } catch (Throwable recovered) {
                                        failure = recovered;
                                        break;
                                    }
                                }
                                try {
                                    data[cursor + span] = 88;
                                    cursor++;
                                    limit++;
                                } catch (Throwable recovered) {
                                    failure = recovered;
                                    break;
                                }
                            }
                            try {
                                if (flag) {
                                    break finish;
                                }
                                continue;
                            } catch (Throwable recovered) {
                                failure = recovered;
                                break;
                            }
                        }
                        ErrorHook.onRethrow();
                        try {
                            throw passThrough(argError);
                        } catch (Throwable recovered) {
                            failure = recovered;
                            break;
                        }
                    }
                    IllegalArgumentException argError;
                    rethrowResult: {
                        IllegalArgumentException recovered;
                        try {
                            try {
                                result = (cursor + cursor) * (cursor * 2);
                                if (!flag) {
                                    try {
                                        if (result <= cursor) {
                                            return true;
                                        }
                                        break advance;
                                    } catch (IllegalArgumentException checkError) {
                                        argError = checkError;
                                        break rethrowResult;
                                    }
                                }
                                return (result & 1) != 0;
                            } catch (IllegalArgumentException checkError) {
                                recovered = checkError;
                            }
                        } catch (Throwable checkError) {
                            failure = checkError;
                            break;
                        }
                        ErrorHook.onRethrow();
                        try {
                            try {
                                throw passThrough(recovered);
                            } catch (IllegalArgumentException checkError) {
                                argError = checkError;
                            }
                        } catch (Throwable checkError) {
                            failure = checkError;
                            break;
                        }
                    }
                    ErrorHook.onRethrow();
                    try {
                        throw passThrough(argError);
                    } catch (Throwable recovered) {
                        failure = recovered;
                        break;
                    }
                }
                try {
                    result = 0;
                    return (result & 1) != 0;
                } catch (Throwable argError) {
                    failure = argError;
                    break;
                }
            }
            ErrorHook.onRethrow();
            throw failure;
        } catch (Throwable unexpected) {
            throw sneakyThrow(unexpected);
        }
    }

    private static final IllegalArgumentException passThrough(IllegalArgumentException e) {
        return e;
    }

    // rethrows any throwable, checked or not, without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
