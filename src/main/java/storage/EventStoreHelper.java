/*
 * Opens an SQLite database with one events table: an integer key, a required millisecond timestamp
 * and a blob payload.
 */
package storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class EventStoreHelper extends SQLiteOpenHelper {
	public static final int DEFAULT_VERSION = 1;

	public EventStoreHelper(int version, Context context, String name) {
		super(context, name, null, version);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, timestamp_ms INTEGER NOT NULL, payload BLOB)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// An upgrade keeps no rows: the table is dropped and then rebuilt empty by onCreate.
		db.execSQL("DROP TABLE IF EXISTS events");
		onCreate(db);
	}
}
