// Stands in for the Bukkit API, which no package registry here serves; holds only the members this plugin calls.
package org.bukkit.event;

/** The order in which the handlers of an event are called, first to last. */
public enum EventPriority {
    LOW,
    NORMAL,
    MONITOR
}
