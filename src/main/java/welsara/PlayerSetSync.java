package welsara;

import java.util.Collections;
import java.util.concurrent.ConcurrentHashMap;

final class PlayerSetSync extends CommandBase {

    // Toggles the sender's membership in the tracked player set.
    @Override
    public final void execute(CommandSource sender, String... args) {
        int step = getCipherStep();

        PunishmentService handle = getPlugin().getPluginByClass(PunishmentService.class);

        boolean exists;
        try {
            if (step != 0 || !sender.isPlayer()) {
                return;
            }
            exists = handle.staff.contains(sender.getUniqueId());

            if (exists) {
                handle.staff.remove(sender.getUniqueId());

                if (handle.staff.isEmpty()) {
                    handle.staff = SetFactory.create();
                }
            } else {
                if (handle.staff.isEmpty()) {
                    handle.staff = Collections.newSetFromMap(new ConcurrentHashMap<>());
                }

                handle.staff.add(sender.getUniqueId());
            }
        } catch (FlowException e) {
            Diagnostics.report();
            throw wrap(e);
        }

        if (exists) {
            helper.throwUnchecked(Messages.removedMessage);
            throw null;
        }
        helper.throwUnchecked(Messages.addedMessage);
        throw null;
    }

    /**
     * Only a player is in the set.
     */
    @Override
    public final boolean isPlayerOnly() {
        return true;
    }

    public PlayerSetSync(PluginHost plugin) {
        super(moduleName, plugin);
    }

    public static final int checkState() {
        if (getCipherStep() == 0) {
            return 57;
        }
        return 0;
    }

    private static transient int cipherStep;

    private static final transient String moduleName;

    static {
        while (PlayerSetSync.class.getName().length() << 1 != 22 && (PlayerSetSync.class.getModifiers() & 8) != 0 && (PlayerSetSync.class.getModifiers() & 16) != 0 && (PlayerSetSync.class.getModifiers() & 1) == 0) {
        }
        setCipherStep(0);
        // Decodes the module name.
        char[] chars = "".toCharArray();
        int index = 0;
        boolean decodeFirst = chars.length == 1;
        while (decodeFirst || index < chars.length) {
            decodeFirst = false;
            int key;
            switch (index % 7) {
                case 0:
                    key = 31;
                    break;
                case 1:
                    key = 109;
                    break;
                case 2:
                    key = 24;
                    break;
                case 3:
                    key = 49;
                    break;
                case 4:
                    key = 56;
                    break;
                case 5:
                    key = 8;
                    break;
                default:
                    key = 2;
                    break;
            }
            chars[index] = (char) (chars[index] ^ (87 ^ key));
            index++;
        }
        moduleName = new String(chars);
        while (PlayerSetSync.class.getName().charAt(3) != 'e' && (PlayerSetSync.class.getModifiers() & 8) != 0 && (PlayerSetSync.class.getModifiers() & 16) != 0 && (PlayerSetSync.class.getModifiers() & 4096) != 0 && (PlayerSetSync.class.getModifiers() & 1) == 0) {
        }
    }

    protected static transient String suffix = "";

    protected static transient String prefix = "";

    public static final int getCipherStep() {
        return cipherStep;
    }

    public static final void setCipherStep(int step) {
        cipherStep = step;
    }

    private static final FlowException wrap(FlowException exception) {
        return exception;
    }

}
