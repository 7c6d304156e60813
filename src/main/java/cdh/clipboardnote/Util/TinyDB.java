package cdh.clipboardnote.Util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Lists of objects kept as JSON arrays in the default shared preferences, one list per key.
 */
public class TinyDB {
    private final SharedPreferences preferences;
    private final Gson gson = new Gson();

    public TinyDB(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }

    /**
     * A missing key gives an empty list.
     */
    public <T> ArrayList<T> getListObject(String key, Class<T> clazz) {
        String json = preferences.getString(key, null);
        if (json == null) return new ArrayList<>();
        return gson.fromJson(json, TypeToken.getParameterized(ArrayList.class, clazz).getType());
    }

    public void putListObject(String key, ArrayList<?> list) {
        preferences.edit().putString(key, gson.toJson(list)).commit();
    }

    public void remove(String key) {
        preferences.edit().remove(key).commit();
    }
}
