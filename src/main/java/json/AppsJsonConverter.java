/*
 * Builds a JSONObject from the Apps getters and reads one back into the Apps constructor, so both
 * methods must use the same keys. toJson writes every field. deserialize tolerates missing keys by
 * falling back to empty strings, false and an empty day list.
 */
package json;

import com.calderio.activity.tracker.model.Apps;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns one Apps entry into JSON text and back (the "apps" intent extra and the saved alert list).
 * The keys are the Apps field names.
 */
public class AppsJsonConverter {

    public String toJson(Apps apps) {
        try {
            JSONObject json = new JSONObject();
            json.put("applimittime", apps.getApplimittime());
            json.put("appname", apps.getAppname());
            json.put("appselected", apps.getAppselected());
            // The day list becomes a JSON array of strings, in list order.
            json.put("list", new JSONArray(apps.getList()));
            json.put("isAlert", apps.isAlert());
            json.put("isDeleted", apps.isDeleted());
            json.put("isOpen", apps.isOpen());
            json.put("apppackage", apps.getApppackage());
            return json.toString();
        } catch (JSONException e) {
            // JSONException is checked; wrapping it in an unchecked exception lets callers skip
            // try blocks.
            throw new IllegalStateException(e);
        }
    }

    /** The type argument is always Apps.class. */
    public Apps deserialize(Class<Apps> type, String text) {
        try {
            JSONObject json = new JSONObject(text);
            // optJSONArray gives null when the key is absent or is not an array, and the loop
            // condition treats that as no days.
            JSONArray days = json.optJSONArray("list");
            List<String> list = new ArrayList<>();
            for (int i = 0; days != null && i < days.length(); i++) {
                list.add(days.getString(i));
            }
            // The argument order is package, name and limit, then the four flags, then the days.
            // It must match the Apps constructor, because swapped strings would still compile.
            return new Apps(json.optString("apppackage"), json.optString("appname"),
                    json.optString("applimittime"), json.optBoolean("appselected"),
                    json.optBoolean("isAlert"), json.optBoolean("isDeleted"),
                    json.optBoolean("isOpen"), list);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
