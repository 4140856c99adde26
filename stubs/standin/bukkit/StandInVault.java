/*
 * Stands in for the Vault plugin, which no registry here serves: a plugin named Vault that registers a
 * Permission and a Chat service with the services manager. They answer from what it holds: the groups,
 * prefixes and suffixes of players and groups and the permissions of groups, read at its start from
 * plugins/Vault/standin.yml and changed by the server's input (group, prefix, suffix); a player's own
 * permissions are the server's (perm).
 *
 *   players:
 *     Alice: {groups: [admin], permissions: [security.notify], prefix: "[A] ", suffix: ""}
 *   groups:
 *     admin: {permissions: [some.node], prefix: "[Admin] ", suffix: ""}
 */
package standin.bukkit;

import java.io.File;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Level;

import net.milkbowl.vault.chat.Chat;
import net.milkbowl.vault.permission.Permission;

import org.bukkit.OfflinePlayer;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.ServicePriority;
import org.bukkit.plugin.java.JavaPlugin;

public final class StandInVault extends JavaPlugin {
    private final Map<String, List<String>> groups = new ConcurrentHashMap<>();
    private final Map<String, Set<String>> groupPermissions = new ConcurrentHashMap<>();
    private final Map<String, String> prefixes = new ConcurrentHashMap<>();
    private final Map<String, String> suffixes = new ConcurrentHashMap<>();
    private final Map<String, String> groupPrefixes = new ConcurrentHashMap<>();
    private final Map<String, String> groupSuffixes = new ConcurrentHashMap<>();

    private static String key(String name) {
        return name.toLowerCase(Locale.ROOT);
    }

    @Override
    public void onEnable() {
        read(new File(getDataFolder(), "standin.yml"));
        getServer().getServicesManager().register(Permission.class, new Permissions(), this, ServicePriority.Normal);
        getServer().getServicesManager().register(Chat.class, new ChatService(), this, ServicePriority.Normal);
    }

    private void read(File file) {
        if (!file.isFile()) {
            return;
        }
        YamlConfiguration config = new YamlConfiguration();
        try {
            config.load(file);
        } catch (Exception e) {
            getLogger().log(Level.WARNING, "cannot read " + file, e);
            return;
        }
        StandInServer server = (StandInServer) getServer();
        ConfigurationSection players = config.getConfigurationSection("players");
        for (String name : players == null ? Set.<String>of() : players.getKeys(false)) {
            for (String group : players.getStringList(name + ".groups")) {
                addGroup(name, group);
            }
            for (String node : players.getStringList(name + ".permissions")) {
                server.setPermission(name, node);
            }
            setPrefix(name, players.getString(name + ".prefix", null));
            setSuffix(name, players.getString(name + ".suffix", null));
        }
        ConfigurationSection groupSection = config.getConfigurationSection("groups");
        for (String group : groupSection == null ? Set.<String>of() : groupSection.getKeys(false)) {
            groupPermissions.computeIfAbsent(key(group), k -> ConcurrentHashMap.newKeySet()).addAll(groupSection.getStringList(group + ".permissions"));
            String prefix = groupSection.getString(group + ".prefix", null);
            if (prefix != null) {
                groupPrefixes.put(key(group), prefix);
            }
            String suffix = groupSection.getString(group + ".suffix", null);
            if (suffix != null) {
                groupSuffixes.put(key(group), suffix);
            }
        }
    }

    /** Puts the player into the group; the first group of a player is its primary group. */
    public void addGroup(String player, String group) {
        List<String> list = groups.computeIfAbsent(key(player), k -> new CopyOnWriteArrayList<>());
        if (!list.contains(group)) {
            list.add(group);
        }
    }

    public void setPrefix(String player, String prefix) {
        if (prefix == null) {
            prefixes.remove(key(player));
        } else {
            prefixes.put(key(player), prefix);
        }
    }

    public void setSuffix(String player, String suffix) {
        if (suffix == null) {
            suffixes.remove(key(player));
        } else {
            suffixes.put(key(player), suffix);
        }
    }

    /** True when one of the player's groups holds the permission. */
    boolean groupHas(String player, String permission) {
        for (String group : groups.getOrDefault(key(player), List.of())) {
            if (groupPermissions.getOrDefault(key(group), Set.of()).contains(permission)) {
                return true;
            }
        }
        return false;
    }

    private String[] groupsOf(OfflinePlayer player) {
        return player == null || player.getName() == null ? new String[0]
                : groups.getOrDefault(key(player.getName()), List.of()).toArray(new String[0]);
    }

    private String primaryGroup(OfflinePlayer player) {
        String[] list = groupsOf(player);
        return list.length == 0 ? null : list[0];
    }

    private final class Permissions extends Permission {
        @Override
        public String getName() {
            return "StandInPermissions";
        }

        @Override
        public boolean hasGroupSupport() {
            return true;
        }

        @Override
        public boolean playerHas(String world, OfflinePlayer player, String permission) {
            return player.getName() != null && ((StandInServer) getServer()).hasPermission(player.getName(), permission);
        }

        @Override
        public String[] getPlayerGroups(String world, OfflinePlayer player) {
            return groupsOf(player);
        }

        @Override
        public String getPrimaryGroup(Player player) {
            return primaryGroup(player);
        }
    }

    private final class ChatService extends Chat {
        @Override
        public String getPlayerPrefix(Player player) {
            return getPlayerPrefix(null, player);
        }

        @Override
        public String getPlayerPrefix(String world, OfflinePlayer player) {
            return player.getName() == null ? null : prefixes.get(key(player.getName()));
        }

        @Override
        public String getGroupPrefix(String world, String group) {
            return group == null ? "" : groupPrefixes.getOrDefault(key(group), "");
        }

        @Override
        public String getPlayerSuffix(Player player) {
            return getPlayerSuffix(null, player);
        }

        @Override
        public String getPlayerSuffix(String world, OfflinePlayer player) {
            return player.getName() == null ? null : suffixes.get(key(player.getName()));
        }

        @Override
        public String getGroupSuffix(String world, String group) {
            return group == null ? "" : groupSuffixes.getOrDefault(key(group), "");
        }
    }
}
