/*
 * Stand-in for the app's back-end server: the user's favourite words. word/fav (an XML reply)
 * adds one, word/getfavconut counts them.
 */
package stubserver;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class WordFavourites {

    private WordFavourites() {
    }

    static void register() {
        StubServer.route("/word/fav", query -> {
            if (!"Add".equals(query.get("action"))) {
                return null;
            }
            String word = query.get("word");
            List<Map<String, String>> words = Store.favWords(query.get("cellphone"));
            if (words.stream().noneMatch(w -> w.get("word").equals(word))) {
                words.add(query);
            }
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("result", 1);
            body.put("word", word);
            return StubServer.replyXml("response", body);
        });
        StubServer.route("/word/getfavconut",
                query -> StubServer.reply(200, Store.favWords(query.get("cellphone")).size()));
    }
}
