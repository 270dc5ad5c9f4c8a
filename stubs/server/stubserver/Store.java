/*
 * Stand-in for the app's back-end server (README "stubs/"): what it keeps in memory while it
 * runs, keyed by the user's phone. Each concern adds the records it keeps.
 */
package stubserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Store {

    /** Favourite words by phone: the query of each word/fav that added one. */
    private static final Map<String, List<Map<String, String>>> favWords = new HashMap<>();

    /**
     * Question records by phone, one per answer given or question favourited: testid (the
     * question_id), vipid (the question bank), uanswer, isright and iscollect ("1" or "0").
     */
    private static final Map<String, List<Map<String, String>>> questionRecords = new HashMap<>();

    private Store() {
    }

    public static synchronized List<Map<String, String>> favWords(String phone) {
        return favWords.computeIfAbsent(phone, p -> new ArrayList<>());
    }

    public static synchronized List<Map<String, String>> questionRecords(String phone) {
        return questionRecords.computeIfAbsent(phone, p -> new ArrayList<>());
    }
}
