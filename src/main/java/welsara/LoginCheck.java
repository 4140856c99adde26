package welsara;

import net.md_5.bungee.api.event.LoginEvent;
import net.md_5.bungee.api.event.PostLoginEvent;
import net.md_5.bungee.api.plugin.Plugin;
import net.md_5.bungee.event.EventHandler;

/**
 * The login check of the proxy: a player with a ban in force is refused with the ban message; the name and
 * address of a player who logs in are recorded.
 */
public final class LoginCheck extends ModuleBase implements BansListener {
    private static final LoginCanceller CANCELLER = new LoginCanceller(null);

    LoginCheck(PluginHost host) {
        super(host);
    }

    @Override
    public final boolean isEnabled() {
        return this.context.getPlatform() == 1;
    }

    @Override
    public final void register() {
        this.context.registerListeners(this);
    }

    @EventHandler
    public final void onLogin(LoginEvent event) {
        if (event.isCancelled()) {
            return;
        }
        Plugin plugin = (Plugin) this.context;
        event.registerIntent(plugin);
        this.context.runAsync(() -> {
            try {
                PunishmentService handle = this.context.getPluginByClass(PunishmentService.class);
                ValueRef ban = new ValueRef();
                LoginBanLookup check = new LoginBanLookup(ban, event.getConnection().getUniqueId(), this.context.getPluginByClass(Settings.class).getConfig(), handle.bans);
                DataSource.submit(this.context.getPluginByClass(DataSource.class), false, check, 1, null);
                if (ban.value != null) {
                    PunishmentEntry entry = (PunishmentEntry) ban.value;
                    CharSequence message = handle.buildMessage(entry, event.getConnection().getName(), "", entry.reason, System.currentTimeMillis(), null);
                    CANCELLER.cancelLogin(event, Messages.colorize(message.toString()));
                    event.setCancelled(true);
                }
            } finally {
                event.completeIntent(plugin);
            }
        });
    }

    @EventHandler
    public final void onPostLogin(PostLoginEvent event) {
        DataSource.submit(this.context.getPluginByClass(DataSource.class), true, new PlayerRecorder(this.context.fromPlayer(event.getPlayer())), 0, null);
    }
}
