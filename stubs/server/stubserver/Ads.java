/*
 * Stand-in for the app's back-end server: the screen ads of an app (ad/getscreen), from
 * data/ads.json; the valid ones whose app is the one asked for.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class Ads {

    private Ads() {
    }

    static void register() {
        StubServer.route("/ad/getscreen", query -> {
            JsonArray rows = new JsonArray();
            for (JsonElement element : StubServer.data("ads.json").getAsJsonArray()) {
                JsonObject row = element.getAsJsonObject();
                if (row.get("app").getAsString().equals(query.get("app")) && row.get("is_valid").getAsString().equals("1")) {
                    rows.add(row);
                }
            }
            return StubServer.reply(200, rows);
        });
    }
}
