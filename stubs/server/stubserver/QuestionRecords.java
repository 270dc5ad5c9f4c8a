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
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class QuestionRecords {

    private static final Predicate<Map<String, String>> FAVOURITE = record -> "1".equals(record.get("iscollect"));
    private static final Predicate<Map<String, String>> WRONG = record -> "0".equals(record.get("isright"));

    private QuestionRecords() {
    }

    static void register() {
        StubServer.route("/getFav", query -> page(records(query, query.get("vipid"), FAVOURITE), query));
        StubServer.route("/getWrong", query -> page(records(query, query.get("vipid"), WRONG), query));
        StubServer.route("/getExercise", query -> {
            String chapter = query.getOrDefault("chapter_id", "");
            return page(records(query, query.get("vipid"), record -> !record.getOrDefault("uanswer", "").isEmpty()
                    && (chapter.isEmpty() || chapter.equals(question(record.get("testid")).get("chapter_id").getAsString()))), query);
        });
        StubServer.route("/getQeFavCount", query -> StubServer.reply(200, records(query, query.get("appid"), FAVOURITE).size()));
        StubServer.route("/getQeWrongCount", query -> StubServer.reply(200, records(query, query.get("appid"), WRONG).size()));
    }

    /** The phone's records of that bank that pass the filter, each with its question. */
    private static JsonArray records(Map<String, String> query, String vipid, Predicate<Map<String, String>> filter) {
        JsonArray rows = new JsonArray();
        List<Map<String, String>> all = new ArrayList<>(Store.questionRecords(query.getOrDefault("phone", "")));
        Collections.reverse(all);
        for (Map<String, String> record : all) {
            if (record.get("vipid").equals(vipid) && filter.test(record)) {
                JsonObject row = StubServer.GSON.toJsonTree(record).getAsJsonObject();
                JsonArray questions = new JsonArray();
                questions.add(question(record.get("testid")));
                row.add("kaoyanTestInfo", questions);
                rows.add(row);
            }
        }
        return rows;
    }

    private static JsonObject question(String id) {
        for (JsonElement question : StubServer.data("questions.json").getAsJsonArray()) {
            if (question.getAsJsonObject().get("question_id").getAsString().equals(id)) {
                return question.getAsJsonObject();
            }
        }
        throw new IllegalArgumentException("no question " + id);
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
