/*
 * Keeps the stored member row as LiveData: the constructor opens the database and loads the row,
 * and each update runs its SQL and loads again. The Store helper creates the "user" table with
 * every text column defaulting to '' and seeds the row on first creation, so the load query finds
 * it from the first start. Results go out through postValue, so observers get them on the main
 * thread even when update runs on a worker thread.
 */
package app.home;

import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.quasarix.otoreport.library.MemberSummary;

/**
 * The signed-in member, kept in row 1 of the SQLite table "user".
 */
public class DataViewModel extends AndroidViewModel {
    private final Store store;
    private final MutableLiveData<MemberSummary> summary = new MutableLiveData<>();

    /**
     * The database of the app; the sign-in writes the member's session into row 1.
     */
    public static class Store extends SQLiteOpenHelper {
        public Store(Context context) {
            // Version 1; raising it makes SQLite call onUpgrade, not onCreate, on devices that
            // already hold the file.
            super(context, "otoreport.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE user (id INTEGER PRIMARY KEY, idmember TEXT DEFAULT '', secret TEXT DEFAULT '',"
                    + " sessionkey TEXT DEFAULT '', level TEXT DEFAULT '', nama TEXT DEFAULT '', saldo TEXT DEFAULT '',"
                    + " komisi TEXT DEFAULT '', poin TEXT DEFAULT '', flashnews TEXT DEFAULT '', menufilter TEXT DEFAULT '')");
            // Seeded here, so a new database yields a summary whose values are all "".
            db.execSQL("INSERT INTO user (id) VALUES (1)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    public DataViewModel(@NonNull Application application) {
        super(application);
        store = new Store(application);
        // Loaded at once, so the first observer gets the stored member without any update.
        load();
    }

    public LiveData<MemberSummary> getSummary() {
        return summary;
    }

    /**
     * Runs "UPDATE table SET assignments WHERE id = ?" with the id as its parameter, then reloads
     * the summary. It may be called from any thread.
     */
    public void update(String table, String assignments, String id) {
        // Only the id is bound; table and assignments join the SQL text as given, so they must
        // already be valid SQL, as in "idmember='', secret='', sessionkey=''".
        store.getWritableDatabase().execSQL("UPDATE " + table + " SET " + assignments + " WHERE id = ?", new Object[]{id});
        load();
    }

    private void load() {
        try (Cursor row = store.getReadableDatabase().rawQuery("SELECT idmember, secret, sessionkey, nama, saldo, komisi, poin,"
                + " flashnews, menufilter FROM user WHERE id = 1", null)) {
            // Without the row nothing is posted, and observers keep their last value.
            if (row.moveToFirst()) {
                // Columns map in SELECT order: sessionkey to key, nama to name, saldo to balance,
                // komisi to commission, poin to points, flashnews to promoNote; level is not read.
                summary.postValue(new MemberSummary(row.getString(0), row.getString(1), row.getString(2), row.getString(3),
                        row.getString(4), row.getString(5), row.getString(6), row.getString(7), row.getString(8)));
            }
        }
    }

    @Override
    protected void onCleared() {
        // Closes the helper's connection once the owner is finished with the view model.
        store.close();
    }
}
