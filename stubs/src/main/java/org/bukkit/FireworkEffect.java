package org.bukkit;

import java.util.ArrayList;
import java.util.List;

/** Stand-in of Bukkit's FireworkEffect and its builder. */
public final class FireworkEffect {
    public enum Type {
        BALL
    }

    private final boolean flicker;
    private final boolean trail;
    private final Type type;
    private final List<Color> colors;

    private FireworkEffect(boolean flicker, boolean trail, Type type, List<Color> colors) {
        this.flicker = flicker;
        this.trail = trail;
        this.type = type;
        this.colors = colors;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String toString() {
        return type + " " + colors + (flicker ? " flicker" : "") + (trail ? " trail" : "");
    }

    public static final class Builder {
        private boolean flicker;
        private boolean trail;
        private Type type = Type.BALL;
        private final List<Color> colors = new ArrayList<>();

        public Builder flicker(boolean flicker) {
            this.flicker = flicker;
            return this;
        }

        public Builder trail(boolean trail) {
            this.trail = trail;
            return this;
        }

        public Builder with(Type type) {
            this.type = type;
            return this;
        }

        /**
         * Accepts null here. Bukkit's withColor rejects null.
         */
        public Builder withColor(Color color) {
            colors.add(color);
            return this;
        }

        /**
         * Builds even with no colour added. Bukkit's builder throws IllegalStateException in that
         * case.
         */
        public FireworkEffect build() {
            return new FireworkEffect(flicker, trail, type, new ArrayList<>(colors));
        }
    }
}
