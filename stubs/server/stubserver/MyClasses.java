/*
 * Stand-in for the app's back-end server: the classes a phone has bought (Store.purchases),
 * as myclass/getmyclass lists them, and one class of the catalogue (data/classes.json) with
 * whether that phone has bought it (loadCetClassList).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class MyClasses {

    private MyClasses() {
    }

    static void register() {
        StubServer.route("/myclass/getmyclass", query -> {
            List<String> bought = Store.purchases(query.get("phone"));
            JsonArray books = new JsonArray();
            for (JsonElement c : StubServer.data("classes.json").getAsJsonArray()) {
                if (bought.contains(c.getAsJsonObject().get("id").getAsString())) {
                    books.add(c);
                }
            }
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("result_code", 200);
            body.put("books", books);
            return StubServer.GSON.toJson(body);
        });
        StubServer.route("/loadCetClassList", query -> {
            JsonArray info = new JsonArray();
            for (JsonElement c : StubServer.data("classes.json").getAsJsonArray()) {
                JsonObject mc = c.getAsJsonObject();
                if (mc.get("id").getAsString().equals(query.get("classId"))) {
                    mc.addProperty("is_buy", Store.purchases(query.get("phone")).contains(query.get("classId")) ? "1" : "0");
                    info.add(mc);
                }
            }
            return StubServer.reply(200, info);
        });
    }
}
