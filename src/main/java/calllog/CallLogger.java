package calllog;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// USSD activation log: prefs "ussd_activation_history", key "entries", a JSON array of
// {id, title, code, time, mode, success, note}, newest first, that ActivationHistoryActivity lists.
public class CallLogger {

    static final String FILE = "ussd_activation_history";

    // Adds a pending entry (not yet successful) and returns its id, which is always > 0 and above
    // every earlier id (entries started in the same millisecond stay apart).
    public static synchronized long startEntry(Context context, String title, String code, String mode) {
        long time = System.currentTimeMillis();
        JSONArray list = read(context);
        JSONObject newest = list.optJSONObject(0);
        long id = newest != null && newest.optLong("id") >= time ? newest.optLong("id") + 1 : time;
        try {
            JSONObject entry = new JSONObject();
            entry.put("id", id);
            entry.put("title", title == null ? "" : title);
            entry.put("code", code);
            entry.put("time", time);
            entry.put("mode", mode);
            entry.put("success", false);
            entry.put("note", "");
            list = prepend(entry, list);
        } catch (JSONException ignored) {
        }
        write(context, list);
        return id;
    }

    // Records the result of entry logId; an unknown id is added as a new entry.
    public static synchronized void logResult(Context context, long logId, int simSlot, String code, String source,
                                              boolean success, String note) {
        JSONArray list = read(context);
        try {
            JSONObject entry = null;
            for (int i = 0; i < list.length(); i++) {
                JSONObject e = list.optJSONObject(i);
                if (e != null && e.optLong("id") == logId && entry == null) entry = e;
            }
            if (entry == null) {
                entry = new JSONObject();
                entry.put("id", logId);
                entry.put("title", "");
                entry.put("time", System.currentTimeMillis());
                list = prepend(entry, list);
            }
            entry.put("code", code);
            entry.put("mode", source);
            entry.put("success", success);
            entry.put("note", note == null ? "" : note);
        } catch (JSONException ignored) {
        }
        write(context, list);
    }

    static JSONArray prepend(JSONObject entry, JSONArray list) {
        JSONArray result = new JSONArray().put(entry);
        for (int i = 0; i < list.length(); i++) result.put(list.opt(i));
        return result;
    }

    static JSONArray read(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
        try {
            return new JSONArray(prefs.getString("entries", "[]"));
        } catch (JSONException e) {
            return new JSONArray();
        }
    }

    static void write(Context context, JSONArray list) {
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putString("entries", list.toString()).apply();
    }
}
