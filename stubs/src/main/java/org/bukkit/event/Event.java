// Stand-in for Paper's Event.
package org.bukkit.event;

public class Event {
}
