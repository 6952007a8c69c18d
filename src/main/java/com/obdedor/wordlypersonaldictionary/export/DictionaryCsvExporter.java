/*
 * Exports in one pass: make the directory, open the file as UTF-8, write a header row, write one
 * row per term, then close. The writer is held in a field between opening and closing, so clear()
 * can release it if a write throws part way. Every field goes through escape, and rows end in
 * CRLF.
 */
package com.obdedor.wordlypersonaldictionary.export;

import android.content.Context;

import com.obdedor.core.entity.FlaggedEntity;
import com.obdedor.core.model.TermInfoBase;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

/**
 * Writes terms as CSV (RFC 4180) to exports/dictionary.csv in the app's files directory, the
 * folder the app's FileProvider shares. One row per term: the term, its category, and its primary
 * definition with the definition's part of speech. A later export replaces the file.
 */
public class DictionaryCsvExporter {

    static final String EXPORT_DIRECTORY = "exports";

    static final String EXPORT_FILE_NAME = "dictionary.csv";

    private Writer writer;

    public File exportTerms(Context context, TermInfoBase[] terms) throws IOException {
        File directory = new File(context.getFilesDir(), EXPORT_DIRECTORY);
        // isDirectory is checked first so that an existing folder is not an error; mkdirs returns
        // false when it creates nothing.
        if (!directory.isDirectory() && !directory.mkdirs()) {
            throw new IOException("Could not create " + directory);
        }
        File file = new File(directory, EXPORT_FILE_NAME);
        // FileOutputStream without append truncates any earlier export.
        writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8));
        writeRow("Term", "Category", "Part of speech", "Definition");
        for (TermInfoBase info : terms) {
            // A null term leaves the first two columns empty, because escape turns null into an
            // empty field.
            FlaggedEntity<?> term = info.getTerm();
            // A summary carries its primary definition's text in getCategory() and the
            // definition's part of speech in getDefinition().
            writeRow(term == null ? null : term.getTerm(),
                    term == null ? null : term.getCategory(),
                    info.getDefinition(),
                    info.getCategory());
        }
        // Closing flushes the buffer; until then, rows may not be on disk.
        writer.close();
        writer = null;
        return file;
    }

    /**
     * Releases the file when an export stopped half way; the export's file itself stays.
     */
    public void clear() {
        if (writer != null) {
            try {
                writer.close();
            } catch (IOException ignored) {
                // nothing more to release
            }
            writer = null;
        }
    }

    private void writeRow(String... fields) throws IOException {
        // Fields are joined by commas, with none after the last.
        for (int i = 0; i < fields.length; i++) {
            if (i > 0) {
                writer.write(',');
            }
            writer.write(escape(fields[i]));
        }
        writer.write("\r\n");
    }

    private static String escape(String field) {
        if (field == null) {
            return "";
        }
        // A field with no comma, quote, CR or LF is written unchanged.
        if (field.indexOf(',') < 0 && field.indexOf('"') < 0
                && field.indexOf('\n') < 0 && field.indexOf('\r') < 0) {
            return field;
        }
        // Quotes are doubled and the whole field is wrapped in quotes: say "hi" becomes "say
        // ""hi""", and a,b becomes "a,b".
        return '"' + field.replace("\"", "\"\"") + '"';
    }
}
