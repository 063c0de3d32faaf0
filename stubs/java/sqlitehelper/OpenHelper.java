// Stand-in for the SQLite open helper wrapped by the driver (library code not available here).
package sqlitehelper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** Only opens the file; the schema is created and checked by the database's open delegate. */
public final class OpenHelper extends SQLiteOpenHelper {
    public OpenHelper(Context context, String name, int version) {
        super(context, name, null, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
