/*
 * Stand-in for the app's back-end server: the question bank's banners of an app (ad/get, from
 * data/banners.json), the app's system settings (systeminfo/get, data/system.json) and the
 * chapters and tests under a chapter (getSectionChapters, data/sections.json: those whose pid and
 * appid are the ones asked for).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

final class QuestionBank {

    private QuestionBank() {
    }

    static void register() {
        StubServer.route("/ad/get", query -> StubServer.reply(200, rows("banners.json", query, "app")));
        StubServer.route("/systeminfo/get", query -> StubServer.reply(200, StubServer.data("system.json")));
        StubServer.route("/getSectionChapters", query -> StubServer.reply(200, rows("sections.json", query, "pid", "appid")));
    }

    /** The rows of a data file whose fields named are the ones asked for. */
    private static JsonArray rows(String file, Map<String, String> query, String... keys) {
        JsonArray rows = new JsonArray();
        for (JsonElement element : StubServer.data(file).getAsJsonArray()) {
            JsonObject row = element.getAsJsonObject();
            boolean matches = true;
            for (String key : keys) {
                matches &= row.get(key).getAsString().equals(query.get(key));
            }
            if (matches) {
                rows.add(row);
            }
        }
        return rows;
    }
}
