/*
 * Stand-in for the app's back-end server: the classes a phone has bought (Store.purchases),
 * as myclass/getmyclass lists them, and one class of the catalogue (data/classes.json) with
 * whether that phone has bought it (loadCetClassList), or only that (classpayrecord/get).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.List;
import java.util.Map;

final class MyClasses {

    private MyClasses() {
    }

    static void register() {
        StubServer.route("/myclass/getmyclass", query -> {
            List<String> bought = Store.purchases(query.get("phone"));
            return StubServer.reply(200, "books",
                    StubServer.rows("classes.json", row -> bought.contains(row.get("id").getAsString())));
        });
        StubServer.route("/loadCetClassList", query -> {
            JsonArray info = StubServer.rows("classes.json", row -> row.get("id").getAsString().equals(query.get("classId")));
            for (JsonElement row : info) {
                row.getAsJsonObject().addProperty("is_buy", bought(query.get("phone"), query.get("classId")));
            }
            return StubServer.reply(200, info);
        });
        StubServer.route("/classpayrecord/get", query -> StubServer.reply(200,
                Map.of("is_buy", bought(query.get("phone_number"), query.get("classid")))));
    }

    /** "1" when the phone has bought the class, else "0". */
    private static String bought(String phone, String classId) {
        return Store.purchases(phone).contains(classId) ? "1" : "0";
    }
}
