/*
 * Stand-in for the app's back-end server (README "stubs/"): what it keeps in memory while it
 * runs, keyed by the user's phone. Each concern adds the records it keeps.
 */
package stubserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Store {

    /** Favourite words by phone: the query of each word/fav that added one. */
    private static final Map<String, List<Map<String, String>>> favWords = new HashMap<>();

    /** The tags a user gave words (word/study) by phone: its query, by word id. */
    private static final Map<String, Map<String, Map<String, String>>> wordStudies = new HashMap<>();

    /** The sentences uploaded with favourite words: the query of each upload. */
    private static final List<Map<String, String>> wordSentences = new ArrayList<>();

    private Store() {
    }

    public static synchronized List<Map<String, String>> favWords(String phone) {
        return favWords.computeIfAbsent(phone, p -> new ArrayList<>());
    }

    public static synchronized Map<String, Map<String, String>> wordStudies(String phone) {
        return wordStudies.computeIfAbsent(phone, p -> new LinkedHashMap<>());
    }

    public static synchronized List<Map<String, String>> wordSentences() {
        return wordSentences;
    }
}
