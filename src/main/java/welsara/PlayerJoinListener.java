/*
 * Reacts to each player join by handing a JoinAction to the host's TaskRunner, giving it this
 * listener, the player and the runner. The join-message logic is private, and code outside this
 * class reaches it only through the static bridge sendJoinMessageFor. messageTag is built once in
 * the static initializer and is paired with the player name in Joiner.replaceAll.
 */
package welsara;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.player.PlayerJoinEvent;

public final class PlayerJoinListener implements PluginListener
{
    private final transient PluginHost host;
    private static final transient String messageTag;
    
    public PlayerJoinListener(final PluginHost host) {
        this.host = host;
    }
    
    @EventHandler
    public final void onPlayerJoin(final PlayerJoinEvent event) {
        final Player player = event.getPlayer();
        // The runner is looked up on every join rather than cached, and the same instance is also
        // passed into JoinAction.
        final TaskRunner taskRunner = this.host.getPluginByClass(TaskRunner.class);
        taskRunner.run(new JoinAction(this, player, taskRunner));
    }
    
    private final void sendJoinMessage(final CommandSource commandSender, final String permission, final String name, final String reason, final PunishmentEntry mute, final PunishmentService handle, final Settings settings, final Database database) {
        // The time is read before the broadcast, so buildMessage gets the value captured at the
        // start.
        final long currentTime = database.currentTime();
        try {
            if (settings.getConfig().isNotifyStaff()) {
                // Placeholders from mute and then from the sender are filled into the join message
                // before messageTag is replaced using name.
                handle.broadcast(permission, Joiner.replaceAll(PlaceholderReplacer.replace(PlaceholderReplacer.replace(Messages.joinMessage, mute), commandSender), new CharSequence[] { messageTag, name }), true);
            }
        }
        finally {
            // The finally block runs even if the broadcast throws, so the sender's own message is
            // still attempted, though a null mute first goes to ObjectUtils.throwNpe.
            if (mute == null) {
                ObjectUtils.throwNpe();
            }
            handle.send(commandSender, handle.buildMessage(mute, name, permission, reason, currentTime, database));
        }
    }
    
    static {
        // Builds messageTag by XORing each character with a key chosen by its index modulo 7, then
        // with 1.
        final char[] chars = "".toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int k = chars[i];
            switch (i % 7) {
                case 0: {
                    k ^= 0x6F;
                    break;
                }
                case 1: {
                    k ^= 0x22;
                    break;
                }
                case 2: {
                    k ^= 0x2D;
                    break;
                }
                case 3: {
                    k ^= 0x2;
                    break;
                }
                case 4: {
                    k ^= 0x25;
                    break;
                }
                case 5: {
                    k ^= 0x20;
                    break;
                }
                default: {
                    k ^= 0x7C;
                    break;
                }
            }
            k ^= 1;
            chars[i] = (char)k;
        }
        messageTag = new String(chars);
    }
    
    /**
     * Static bridge that lets code outside this class call the private sendJoinMessage on a given
     * listener.
     */
    public static final void sendJoinMessageFor(final PlayerJoinListener listener, final CommandSource commandSender, final String permission, final String name, final String reason, final PunishmentEntry mute, final PunishmentService handle, final Settings settings, final Database database) {
        listener.sendJoinMessage(commandSender, permission, name, reason, mute, handle, settings, database);
    }
}
