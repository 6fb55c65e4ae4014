package db.cache;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Local cache database. Any version change wipes both tables, so nothing stored here survives an
 * upgrade.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    // Constructor
    public DatabaseHelper(Context context, String bcName, int bcVersion) {
        // A null factory means the default cursor factory. SQLiteOpenHelper rejects a bcVersion
        // below 1.
        super(context, bcName, null, bcVersion);

    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        // When the database is created for the first time, all the tables will be created.
        createTables(database);


    }

    // On any version change the tables are dropped and created again.
    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {

        //dropping the tables
        dropTables(database);

        //Creating the tables
        createTables(database);


    }

    //creating tables
    private void createTables(SQLiteDatabase database) {


        // _id is the row key. The TEXT id column has no unique constraint, so duplicate ids can be
        // stored.
        database.execSQL("CREATE TABLE IF NOT EXISTS miscellaneous (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "id TEXT,type_id INTEGER,data TEXT," +
                "createdTime TEXT,lastUpdatedTime TEXT " +
                ")");

        // This table has no id column, so rows are told apart only by _id and type_id.
        database.execSQL("CREATE TABLE IF NOT EXISTS api_response (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "type_id INTEGER,data TEXT," +
                "createdTime TEXT,lastUpdatedTime TEXT " +
                ")");

    }

    //dropping tables
    private void dropTables(SQLiteDatabase database) {

        // The two tables share no foreign keys, so the drop order does not matter.
        database.execSQL("DROP TABLE IF EXISTS miscellaneous");
        database.execSQL("DROP TABLE IF EXISTS api_response");
    }
}
