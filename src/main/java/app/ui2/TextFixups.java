package app.ui2;

import model.StatusColors;

import collections.ReplacementTableBuilder;

/**
 * Mapping of mojibake (UTF-8 text decoded with the wrong charset) and stray
 * characters to normalized text.
 */
public final class TextFixups {

    /**
     * Replacements from each garbled sequence to the text it stands for.
     */
    public static final Object REPLACEMENTS = ReplacementTableBuilder.build(new StatusColors[] {

        // Dash and punctuation
        new StatusColors("\u00e2\u20ac\u201c", "-"),      // en-dash mojibake
        new StatusColors("\u00e2\u20ac\u201d", "-"),      // variant of dash
        new StatusColors("\u00e2\u20ac\"", "-"),          // variant
        new StatusColors("\u00e2\u20ac", "-"),            // trailing dash variant

        // Quotes
        new StatusColors("\u00e2\u20ac\u0153", "\""),     // left double quote
        new StatusColors("\u00e2\u20ac\u009d", "\""),     // right double quote variant
        new StatusColors("\u00e2\u20ac\u2122", "'"),      // right single quote
        new StatusColors("\u00e2\u20ac\u02dc", "'"),      // left single quote variant

        // Punctuation and misc
        new StatusColors("\u00e2\u00a6", "..."),          // ellipsis mojibake
        new StatusColors("\u00e2\u00a2", "\u2022"),       // bullet
        new StatusColors("\u00e2\u2122", "\u2122"),       // trademark
        new StatusColors("\u00e2\u00a9", "\u00a9"),       // copyright
        new StatusColors("\u00e2\u00ae", "\u00ae"),       // registered

        // Currency
        new StatusColors("\u00e2\u201a\u00b9", "\u20b9"), // rupee
        new StatusColors("\u00e2,\u00b9", "\u20b9"),      // alternative rupee
        new StatusColors("\u00e2\u00ac", "\u20ac"),       // euro
        new StatusColors("\u00e2\u00a3", "\u00a3"),       // pound
        new StatusColors("\u00e2\u00a5", "\u00a5"),       // yen

        // Single-character stray prefixes often left by bad decodes
        new StatusColors("\u00c2", ""),                   // stray A-circumflex
        new StatusColors("\u00e2", ""),                   // stray a-circumflex

        // Non-breaking space sequences
        new StatusColors("\u00c2 ", " "),                 // nbsp pattern
        new StatusColors("\u00c2\u00a0", " "),            // nbsp variant
        new StatusColors("\u00f0\u0178\u201d", "\ud83d\udd0d"),       // magnifier emoji corrupted
        new StatusColors("\u00f0\u0178\u2026", "\ud83d\udcc5"),       // calendar emoji corrupted
        new StatusColors("\u00f0\u0178\u201d\u201e", "\ud83d\udd04"), // refresh emoji corrupted
        new StatusColors("\u00e2 \u0152", "\u274c")                   // cross emoji corrupted
    });
}
