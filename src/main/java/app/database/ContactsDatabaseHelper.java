/*
 * Keeps one contact record of four text fields in its own SQLite file. saveContact writes a row
 * only when none is stored yet. Any version change drops the table and recreates it empty.
 */
package app.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.appcompat.app.AppCompatActivity;

public final class ContactsDatabaseHelper extends SQLiteOpenHelper {
    /**
     * The activity is used as the Context for opening the database file.
     */
    public ContactsDatabaseHelper(AppCompatActivity activity) {
        super(activity, "DB_DATA.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table contacts (id integer primary key,   t1 text , t2 text , t3 text, t4 text, t5 text    )");
    }

    /**
     * The existing row is deleted by the DROP, so a version bump loses the saved contact.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS contacts");
        db.execSQL("create table contacts (id integer primary key,   t1 text , t2 text , t3 text, t4 text, t5 text    )");
    }

    /**
     * The lookup matches rows whose t5 equals the value that the insert below writes into t5.
     * After the first save, later calls close everything and return without writing. The database
     * is closed on both paths.
     */
    public void saveContact(String t1, String t2, String t3, String t4) {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        Cursor cursor = writableDatabase.rawQuery("SELECT * FROM contacts WHERE t5=?", new String[]{""});
        // only one record is stored
        if (cursor.getCount() > 0) {
            cursor.close();
            writableDatabase.close();
            return;
        }
        ContentValues contentValues = new ContentValues();
        contentValues.put("t1", t1);
        contentValues.put("t2", t2);
        contentValues.put("t3", t3);
        contentValues.put("t4", t4);
        contentValues.put("t5", "");
        writableDatabase.insert("contacts", null, contentValues);
        cursor.close();
        writableDatabase.close();
    }
}
