package org.bukkit;

/** Stand-in of Bukkit's Color: an RGB value. */
public final class Color {
    public static final Color BLUE = new Color(0x0000FF);
    public static final Color LIME = new Color(0x00FF00);

    private final int rgb;

    private Color(int rgb) {
        this.rgb = rgb;
    }

    @Override
    public String toString() {
        // Prints as #RRGGBB, such as #00FF00. Bukkit's Color prints a different text.
        return String.format("#%06X", rgb);
    }
}
