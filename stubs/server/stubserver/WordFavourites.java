/*
 * Stand-in for the app's back-end server: the user's favourite words. word/fav adds one (an XML
 * reply) or deletes one (action Delete, a JSON reply), word/getfav lists them a page at a time,
 * word/getfavconut counts them, isfavNetwordWord tells whether a word is one, and
 * wordsbook/solr_add_sentence.php keeps the sentence a favourite word was found in.
 */
package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class WordFavourites {

    private WordFavourites() {
    }

    static void register() {
        StubServer.route("/word/fav", query -> {
            String word = query.get("word");
            List<Map<String, String>> words = Store.favWords(query.get("cellphone"));
            if ("Delete".equals(query.get("action"))) {
                return StubServer.reply(words.removeIf(w -> w.get("word").equals(word)) ? 200 : 400, word);
            }
            if (!"Add".equals(query.get("action"))) {
                return null;
            }
            if (words.stream().noneMatch(w -> w.get("word").equals(word))) {
                Map<String, String> added = new LinkedHashMap<>(query);
                added.put("time_record", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
                words.add(added);
            }
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("result", 1);
            body.put("word", word);
            return StubServer.replyXml("response", body);
        });
        StubServer.route("/word/getfavconut",
                query -> StubServer.reply(200, Store.favWords(query.get("cellphone")).size()));
        StubServer.route("/word/getfav", query -> {
            List<Map<String, String>> rows = new ArrayList<>();
            for (Map<String, String> fav : Store.favWords(query.get("cellphone"))) {
                Map<String, String> row = new LinkedHashMap<>();
                row.put("id", String.valueOf(rows.size() + 1));
                row.put("phone_number", fav.get("cellphone"));
                row.put("time_record", fav.get("time_record"));
                row.put("word", fav.get("word"));
                row.put("testpart", fav.get("testpart"));
                row.put("platform", fav.get("platform"));
                row.put("userfrom", fav.get("userfrom"));
                row.put("is_fav", "1");
                rows.add(row);
            }
            return StubServer.reply(200, StubServer.page(rows, query, 1));
        });
        StubServer.route("/isfavNetwordWord", query -> StubServer.reply(200,
                Store.favWords(query.get("phone")).stream().anyMatch(w -> w.get("word").equals(query.get("word"))) ? 1 : 0));
        StubServer.route("/wordsbook/solr_add_sentence.php", query -> {
            Store.wordSentences().add(query);
            return StubServer.reply(200, query.get("wordname"));
        });
    }
}
