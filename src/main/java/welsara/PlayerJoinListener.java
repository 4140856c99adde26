package welsara;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.player.PlayerJoinEvent;

public final class PlayerJoinListener implements PluginListener
{
    private final transient PluginHost services;
    private static final transient String messageTag;
    
    public PlayerJoinListener(final PluginHost services) {
        this.services = services;
    }
    
    @EventHandler
    public final void onPlayerJoin(final PlayerJoinEvent playerEvent) {
        final Player getName = playerEvent.getPlayer();
        final TaskRunner taskRunner = this.services.getPluginByClass(TaskRunner.class);
        taskRunner.run(new JoinAction(this, getName, taskRunner));
    }
    
    private final void sendJoinMessage(final CommandSource commandSender, final String s, final String text, final String reason, final PunishmentEntry eventSource, final PunishmentService moduleManager, final Settings settings2, final Database database) {
        final long currentTime = database.currentTime();
        try {
            if (settings2.getConfig().isNotifyStaff()) {
                moduleManager.broadcast(s, Joiner.replaceAll(PlaceholderReplacer.replace(PlaceholderReplacer.replace(Messages.joinMessage, eventSource), commandSender), new CharSequence[] { messageTag, text }), true);
            }
        }
        finally {
            if (eventSource == null) {
                ObjectUtils.throwNpe();
            }
            moduleManager.send(commandSender, moduleManager.buildMessage(eventSource, text, s, reason, currentTime, database));
        }
    }
    
    static {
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
    
    public static final void sendJoinMessageFor(final PlayerJoinListener playerJoinListener, final CommandSource commandSender, final String s, final String s2, final String s3, final PunishmentEntry eventSource, final PunishmentService moduleManager, final Settings settings2, final Database database) {
        playerJoinListener.sendJoinMessage(commandSender, s, s2, s3, eventSource, moduleManager, settings2, database);
    }
}
