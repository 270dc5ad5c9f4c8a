/*
 * Stand-in for the app's back-end server: the question-bank categories (gettype), from
 * data/types.json; a category is listed when its weid and pid are the ones asked for (gpid, the
 * grandparent, follows from the parent).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

final class Categories {

    private Categories() {
    }

    static void register() {
        StubServer.route("/gettype", query -> {
            JsonArray rows = new JsonArray();
            for (JsonElement element : StubServer.data("types.json").getAsJsonArray()) {
                JsonObject row = element.getAsJsonObject();
                if (matches(row, query, "weid") && matches(row, query, "pid")) {
                    rows.add(row);
                }
            }
            return StubServer.reply(200, rows);
        });
    }

    private static boolean matches(JsonObject row, Map<String, String> query, String key) {
        return row.get(key).getAsString().equals(query.get(key));
    }
}
