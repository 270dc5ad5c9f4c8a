/*
 * Stand-in for the app's back-end server: the translation and writing practice of an app
 * (translate/get, writting/get), from data/translate.json and data/writting.json; the valid
 * rows whose app is the one asked for.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class Practice {

    private Practice() {
    }

    static void register() {
        StubServer.route("/translate/get", query -> StubServer.reply(200, rows("translate.json", query.get("app"))));
        StubServer.route("/writting/get", query -> StubServer.reply(200, rows("writting.json", query.get("app"))));
    }

    private static JsonArray rows(String file, String app) {
        JsonArray rows = new JsonArray();
        for (JsonElement element : StubServer.data(file).getAsJsonArray()) {
            JsonObject row = element.getAsJsonObject();
            if (row.get("app").getAsString().equals(app) && row.get("is_valid").getAsString().equals("1")) {
                rows.add(row);
            }
        }
        return rows;
    }
}
