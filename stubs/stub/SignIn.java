package stub;

import android.content.ContentValues;
import android.content.Context;

import app.home.DataViewModel;

/**
 * Stand-in for the sign-in, which lies outside this code: writes a member of the stub server,
 * with the session it was given, into the app's "user" row, as a sign-in would.
 */
public class SignIn {

    public static void signIn(Context context, BackendServer.Member member) {
        ContentValues values = new ContentValues();
        values.put("idmember", member.id);
        values.put("secret", member.secret);
        values.put("sessionkey", member.key);
        values.put("level", member.level);
        values.put("nama", member.name);
        values.put("saldo", member.saldo);
        values.put("komisi", member.komisi);
        values.put("poin", member.poin);
        values.put("flashnews", member.flashnews);
        values.put("menufilter", member.menuFilter);
        try (DataViewModel.Store store = new DataViewModel.Store(context)) {
            store.getWritableDatabase().update("user", values, "id = ?", new String[]{"1"});
        }
    }
}
