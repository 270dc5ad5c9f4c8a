/*
 * Stand-in for the app's back-end server: the word books (getAiBooks), their words a page at a
 * time (word/get), the words sharing a root (prefix/get, prefix/getPrefix), the dictionary
 * look-up of the word card (api/dictionary.php) and the tags a user gives words (word/study),
 * all from data/words.json.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class Words {

    private Words() {
    }

    static void register() {
        StubServer.route("/getAiBooks", query -> StubServer.reply(200, data().get("books")));
        StubServer.route("/word/get", query -> StubServer.reply(200, StubServer.page(words(), query, 1)));
        StubServer.Route prefixes = query -> StubServer.reply(200, StubServer.page(prefixes(query.get("prefix")), query, 0));
        StubServer.route("/prefix/get", prefixes);
        StubServer.route("/prefix/getPrefix", prefixes);
        StubServer.route("/api/dictionary.php", query -> dictionary(query.get("w")));
        StubServer.route("/word/study", query -> {
            Map<String, Map<String, String>> tags = Store.wordStudies(query.get("phone"));
            tags.put(query.get("wid"), query);
            return StubServer.reply(200, tags.size());
        });
    }

    private static JsonObject data() {
        return StubServer.data("words.json").getAsJsonObject();
    }

    /** The words as word/get gives them: with their id, their meanings in one line and sounds. */
    static JsonArray words() {
        JsonObject data = data();
        JsonArray words = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("words")) {
            JsonObject word = element.getAsJsonObject();
            List<String> means = new ArrayList<>();
            word.getAsJsonArray("means").forEach(mean -> means.add(mean.getAsString()));
            word.addProperty("id", String.valueOf(words.size() + 1));
            word.addProperty("wid", String.valueOf(words.size() + 1));
            word.addProperty("body_zh", word.get("part").getAsString() + " " + String.join("；", means));
            word.addProperty("guojiaudio", data.get("audio").getAsString());
            word.addProperty("meibiaoaudio", data.get("audio").getAsString());
            word.addProperty("app", "kaoyan");
            words.add(word);
        }
        return words;
    }

    /** The word's root as its "chaijie" names it: "词根-port:拿，运" gives "port". */
    private static String root(JsonObject word) {
        return word.get("chaijie").getAsString().split(":")[0]
                .replace("词根", "").replace("-", "").replace("前缀", "").replace("后缀", "");
    }

    /** The roots (all, or the one asked for), each with the words ("+++" between) sharing it. */
    private static List<JsonObject> prefixes(String prefix) {
        List<JsonObject> list = new ArrayList<>();
        JsonArray words = words();
        for (JsonElement element : data().getAsJsonArray("prefixes")) {
            JsonObject root = element.getAsJsonObject();
            if (prefix != null && !prefix.isEmpty() && !prefix.equals(root.get("prefix").getAsString())) {
                continue;
            }
            List<String> bodies = new ArrayList<>();
            for (JsonElement word : words) {
                if (root(word.getAsJsonObject()).equals(root.get("prefix").getAsString())) {
                    bodies.add(word.getAsJsonObject().get("body").getAsString());
                }
            }
            root.addProperty("words", String.join("+++", bodies));
            list.add(root);
        }
        return list;
    }

    /** The dictionary's entry for a word, as the word card reads it; {} for a word it lacks. */
    private static String dictionary(String w) {
        for (JsonElement element : words()) {
            JsonObject word = element.getAsJsonObject();
            if (word.get("body").getAsString().equalsIgnoreCase(w)) {
                JsonObject part = new JsonObject();
                part.add("part", word.get("part"));
                part.add("means", word.get("means"));
                JsonObject symbol = new JsonObject();
                symbol.add("ph_en", word.get("guobiao"));
                symbol.add("ph_am", word.get("meibiao"));
                symbol.add("ph_en_mp3", word.get("guojiaudio"));
                symbol.add("ph_am_mp3", word.get("meibiaoaudio"));
                symbol.add("ph_tts_mp3", word.get("guojiaudio"));
                symbol.add("parts", new JsonArray());
                symbol.getAsJsonArray("parts").add(part);
                JsonObject entry = new JsonObject();
                entry.add("word_name", word.get("body"));
                entry.add("symbols", new JsonArray());
                entry.getAsJsonArray("symbols").add(symbol);
                return entry.toString();
            }
        }
        return "{}";
    }
}
