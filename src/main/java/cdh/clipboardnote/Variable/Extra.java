/*
 * Key names for Intent extras carrying a note, its body, an edited flag and a category title.
 */
package cdh.clipboardnote.Variable;

public class Extra {

    public final static String EXTRA_NOTE_BODY = "extra_note_body";
    public final static String EXTRA_NOTE_EDITTED = "extra_note_editted";
    public final static String EXTRA_CATEGORY_TITLE = "extra_category_title";
    public final static String EXTRA_NOTE = "extra_note";
}
