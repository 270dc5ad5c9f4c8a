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

    /** Classes bought by phone: their ids. */
    private static final Map<String, List<String>> purchases = new HashMap<>();

    private Store() {
    }

    public static synchronized List<Map<String, String>> favWords(String phone) {
        return favWords.computeIfAbsent(phone, p -> new ArrayList<>());
    }

    public static synchronized List<String> purchases(String phone) {
        return purchases.computeIfAbsent(phone, p -> new ArrayList<>());
    }
}
