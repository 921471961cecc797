package app.ui;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * Mapping of mojibake (UTF-8 text decoded with the wrong charset) and stray
 * characters to normalized text.
 */
public final class TextFixups {

    /**
     * Replacements from each garbled sequence to the text it stands for.
     */
    public static final Map<String, String> replacements = MapsKt.mapOf(new Pair[] {

        // Dash and punctuation
        new Pair("\u00e2\u20ac\u201c", "-"),      // en-dash mojibake
        new Pair("\u00e2\u20ac\u201d", "-"),      // variant of dash
        new Pair("\u00e2\u20ac\"", "-"),          // variant

        // Quotes
        new Pair("\u00e2\u20ac\u0153", "\""),     // left double quote
        new Pair("\u00e2\u20ac\u009d", "\""),     // right double quote variant
        new Pair("\u00e2\u20ac\u2122", "'"),      // right single quote
        new Pair("\u00e2\u20ac\u02dc", "'"),      // left single quote variant
        new Pair("\u00e2\u20ac", "-"),            // trailing dash variant

        // Punctuation and misc
        new Pair("\u00e2\u00a6", "..."),          // ellipsis mojibake
        new Pair("\u00e2\u00a2", "\u2022"),       // bullet
        new Pair("\u00e2\u2122", "\u2122"),       // trademark
        new Pair("\u00e2\u00a9", "\u00a9"),       // copyright
        new Pair("\u00e2\u00ae", "\u00ae"),       // registered

        // Currency
        new Pair("\u00e2\u201a\u00b9", "\u20b9"), // rupee
        new Pair("\u00e2,\u00b9", "\u20b9"),      // alternative rupee
        new Pair("\u00e2\u00ac", "\u20ac"),       // euro
        new Pair("\u00e2\u00a3", "\u00a3"),       // pound
        new Pair("\u00e2\u00a5", "\u00a5"),       // yen

        // Non-breaking space sequences
        new Pair("\u00c2 ", " "),                 // nbsp pattern
        new Pair("\u00c2\u00a0", " "),            // nbsp variant
        new Pair("\u00f0\u0178\u201d\u201e", "\ud83d\udd04"), // refresh emoji corrupted
        new Pair("\u00f0\u0178\u201d", "\ud83d\udd0d"),       // magnifier emoji corrupted
        new Pair("\u00f0\u0178\u2026", "\ud83d\udcc5"),       // calendar emoji corrupted
        new Pair("\u00e2 \u0152", "\u274c"),                  // cross emoji corrupted

        // Single-character stray prefixes often left by bad decodes
        new Pair("\u00c2", ""),                   // stray A-circumflex
        new Pair("\u00e2", "")                    // stray a-circumflex
    });
}
