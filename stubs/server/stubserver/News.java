/*
 * Stand-in for the app's back-end server: the news articles of an app (newtype/get?app=) from
 * data/news.json, and the valid media articles of a type (media/get?type=) from data/media.json.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class News {

    private News() {
    }

    static void register() {
        StubServer.route("/newtype/get", query -> StubServer.reply(200, rows("news.json", "app", query.get("app"))));
        StubServer.route("/media/get", query -> {
            JsonArray valid = new JsonArray();
            for (JsonElement row : rows("media.json", "type", query.get("type"))) {
                if (row.getAsJsonObject().get("is_valid").getAsString().equals("1")) {
                    valid.add(row);
                }
            }
            return StubServer.reply(200, valid);
        });
    }

    /** The rows of a data file whose field has the value asked for. */
    static JsonArray rows(String file, String field, String value) {
        JsonArray rows = new JsonArray();
        for (JsonElement element : StubServer.data(file).getAsJsonArray()) {
            JsonObject row = element.getAsJsonObject();
            if (row.get(field).getAsString().equals(value)) {
                rows.add(row);
            }
        }
        return rows;
    }
}
