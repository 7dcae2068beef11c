package org.bukkit.event;

/** Stand-in of Bukkit's Event; a cancellable event tells whether a handler cancelled it. */
public abstract class Event {
    private boolean cancelled;

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }
}
