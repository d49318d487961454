package sysatec.chattranslate.translator.stylisttextchat;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.util.Arrays;

public class FileProvider2 extends FileProvider {
    // Copies the result into a cursor that also exposes a "_data" column.
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor cursor = super.query(uri, projection, selection, selectionArgs, sortOrder);
        String[] columnNames = cursor.getColumnNames();
        MatrixCursor matrixCursor = new MatrixCursor(columnNamesWithData(columnNames), cursor.getCount());
        // Rewind before the first moveToNext so no row is skipped, whatever position the cursor
        // came back at.
        cursor.moveToPosition(-1);
        while (cursor.moveToNext()) {
            MatrixCursor.RowBuilder newRow = matrixCursor.newRow();
            for (int i = 0; i < columnNames.length; i++) {
                // Only the source columns are filled; an added "_data" cell stays null.
                newRow.add(cursor.getString(i));
            }
        }
        cursor.close();
        return matrixCursor;
    }

    private String[] columnNamesWithData(String[] columnNames) {
        for (String name : columnNames) {
            if ("_data".equals(name)) {
                return columnNames;
            }
        }
        // Appended last, so the source column indexes stay valid in the copy.
        String[] copyOf = Arrays.copyOf(columnNames, columnNames.length + 1);
        copyOf[columnNames.length] = "_data";
        return copyOf;
    }
}
