// Bukkit API stand-in
package org.bukkit;

public class ChatColor {
	// Turn the given character into the section sign where a colour or format code follows it
	public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
		char[] text = textToTranslate.toCharArray();
		for (int i = 0; i + 1 < text.length; i++) {
			if (text[i] == altColorChar && "0123456789abcdefklmnorABCDEFKLMNOR".indexOf(text[i + 1]) >= 0) {
				// Unlike Bukkit, the code letter keeps its case.
				text[i] = '\u00a7';
			}
		}
		return new String(text);
	}
}
