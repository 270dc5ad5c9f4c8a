/*
 * Stand-in for the app's back-end server: the classes a phone has bought (Store.purchases),
 * as myclass/getmyclass lists them, and one class of the catalogue (data/classes.json) with
 * whether that phone has bought it (loadCetClassList).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.List;

final class MyClasses {

    private MyClasses() {
    }

    static void register() {
        StubServer.route("/myclass/getmyclass", query -> {
            List<String> bought = Store.purchases(query.get("phone"));
            return StubServer.reply(200, "books",
                    StubServer.rows("classes.json", c -> bought.contains(c.get("id").getAsString())));
        });
        StubServer.route("/loadCetClassList", query -> {
            JsonArray info = StubServer.rows("classes.json", c -> c.get("id").getAsString().equals(query.get("classId")));
            for (JsonElement mc : info) {
                boolean bought = Store.purchases(query.get("phone")).contains(query.get("classId"));
                mc.getAsJsonObject().addProperty("is_buy", bought ? "1" : "0");
            }
            return StubServer.reply(200, info);
        });
    }
}
