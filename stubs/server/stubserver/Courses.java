/*
 * Stand-in for the app's back-end server: the course catalogue (getAllClassData), from
 * data/classes.json, a page of per_page classes at a time, and a class's lessons
 * (classcontent/get), from data/lessons.json, in the file's order.
 */
package stubserver;

import com.google.gson.JsonArray;

final class Courses {

    private Courses() {
    }

    static void register() {
        StubServer.route("/getAllClassData", query -> {
            JsonArray all = StubServer.data("classes.json").getAsJsonArray();
            int perPage = Integer.parseInt(query.get("per_page"));
            int from = (Integer.parseInt(query.get("page")) - 1) * perPage;
            JsonArray page = new JsonArray();
            for (int i = from; i < Math.min(all.size(), from + perPage); i++) {
                page.add(all.get(i));
            }
            return StubServer.reply(200, page);
        });
        StubServer.route("/classcontent/get", query -> StubServer.reply(200,
                StubServer.rows("lessons.json", StubServer.matching(query, "class_id"))));
    }
}
