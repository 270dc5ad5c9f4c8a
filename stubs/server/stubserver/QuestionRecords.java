/*
 * Stand-in for the app's back-end server: the user's question records (Store.questionRecords),
 * each joined to its question in data/questions.json, newest first. getFav lists the
 * favourited questions, getWrong the wrongly answered ones, getExercise every answer (of one
 * chapter, or of all when chapter_id is empty), a page of per_page at a time from page 0;
 * getQeFavCount and getQeWrongCount count what getFav and getWrong list. Only the records of
 * the phone and the question bank (vipid, or appid for the counts) asked for are seen.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class QuestionRecords {

    private static final Predicate<Map<String, String>> FAVOURITE = record -> "1".equals(record.get("iscollect"));
    private static final Predicate<Map<String, String>> WRONG = record -> "0".equals(record.get("isright"));

    private QuestionRecords() {
    }

    static void register() {
        StubServer.route("/getFav", query -> page(records(query, query.get("vipid"), questions(), FAVOURITE), query));
        StubServer.route("/getWrong", query -> page(records(query, query.get("vipid"), questions(), WRONG), query));
        StubServer.route("/getExercise", query -> {
            String chapter = query.getOrDefault("chapter_id", "");
            Map<String, JsonObject> questions = questions();
            return page(records(query, query.get("vipid"), questions, record -> !record.getOrDefault("uanswer", "").isEmpty()
                    && (chapter.isEmpty() || chapter.equals(question(questions, record.get("testid")).get("chapter_id").getAsString()))),
                    query);
        });
        StubServer.route("/getQeFavCount",
                query -> StubServer.reply(200, records(query, query.get("appid"), questions(), FAVOURITE).size()));
        StubServer.route("/getQeWrongCount",
                query -> StubServer.reply(200, records(query, query.get("appid"), questions(), WRONG).size()));
    }

    /** The phone's records of that bank that pass the filter, each with its question (of questions). */
    private static JsonArray records(Map<String, String> query, String vipid, Map<String, JsonObject> questions,
            Predicate<Map<String, String>> filter) {
        JsonArray rows = new JsonArray();
        List<Map<String, String>> all = new ArrayList<>(Store.questionRecords(query.getOrDefault("phone", "")));
        Collections.reverse(all);
        for (Map<String, String> record : all) {
            if (record.get("vipid").equals(vipid) && filter.test(record)) {
                JsonObject row = StubServer.GSON.toJsonTree(record).getAsJsonObject();
                JsonArray testInfo = new JsonArray();
                testInfo.add(question(questions, record.get("testid")));
                row.add("kaoyanTestInfo", testInfo);
                rows.add(row);
            }
        }
        return rows;
    }

    /** The questions of data/questions.json by question_id (the first, should two share one). */
    private static Map<String, JsonObject> questions() {
        Map<String, JsonObject> questions = new HashMap<>();
        for (JsonElement question : StubServer.data("questions.json").getAsJsonArray()) {
            questions.putIfAbsent(question.getAsJsonObject().get("question_id").getAsString(), question.getAsJsonObject());
        }
        return questions;
    }

    private static JsonObject question(Map<String, JsonObject> questions, String id) {
        JsonObject question = questions.get(id);
        if (question == null) {
            throw new IllegalArgumentException("no question " + id);
        }
        return question;
    }

    private static String page(JsonArray rows, Map<String, String> query) {
        int perPage = Integer.parseInt(query.get("per_page"));
        int from = Integer.parseInt(query.get("page")) * perPage;
        JsonArray page = new JsonArray();
        for (int i = from; i < Math.min(rows.size(), from + perPage); i++) {
            page.add(rows.get(i));
        }
        return StubServer.reply(200, page);
    }
}
