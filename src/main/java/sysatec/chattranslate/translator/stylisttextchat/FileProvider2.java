package sysatec.chattranslate.translator.stylisttextchat;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.util.Arrays;

public class FileProvider2 extends FileProvider {
    // Copies the result into a cursor that also exposes a "_data" column.
    @Override
    public Cursor query(Uri uri, String[] strArr, String str, String[] strArr2, String str2) {
        Cursor query = super.query(uri, strArr, str, strArr2, str2);
        String[] columnNames2 = query.getColumnNames();
        MatrixCursor matrixCursor = new MatrixCursor(columnNamesWithData(columnNames2), query.getCount());
        // Rewind before the first moveToNext so no row is skipped, whatever position the cursor
        // came back at.
        query.moveToPosition(-1);
        while (query.moveToNext()) {
            MatrixCursor.RowBuilder newRow = matrixCursor.newRow();
            for (int i = 0; i < columnNames2.length; i++) {
                // Only the source columns are filled; an added "_data" cell stays null.
                newRow.add(query.getString(i));
            }
        }
        query.close();
        return matrixCursor;
    }

    private String[] columnNamesWithData(String[] strArr) {
        for (String str : strArr) {
            if ("_data".equals(str)) {
                return strArr;
            }
        }
        // Appended last, so the source column indexes stay valid in the copy.
        String[] copyOf = Arrays.copyOf(strArr, strArr.length + 1);
        copyOf[strArr.length] = "_data";
        return copyOf;
    }
}
