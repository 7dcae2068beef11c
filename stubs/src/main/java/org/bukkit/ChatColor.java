package org.bukkit;

/** Stand-in of Bukkit's ChatColor: each colour prints as its section-sign code. */
public enum ChatColor {
    BLUE('9'), DARK_GRAY('8'), GREEN('a'), RED('c'), GOLD('6'), YELLOW('e'), WHITE('f');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }

    /** The text without the codes that the colours print as. */
    public static String stripColor(String text) {
        return text.replaceAll("\u00a7.", "");
    }
}
