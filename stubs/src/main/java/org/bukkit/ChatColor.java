// Stand-in for Paper's ChatColor: turns alternate colour codes into the section sign's.
package org.bukkit;

import java.util.regex.Pattern;

public final class ChatColor {

    private ChatColor() {
    }

    public static String translateAlternateColorCodes(char code, String text) {
        return Pattern.compile(Pattern.quote(String.valueOf(code)) + "([0-9a-fk-orx])", Pattern.CASE_INSENSITIVE)
                .matcher(text).replaceAll(match -> "\u00a7" + match.group(1).toLowerCase());
    }
}
