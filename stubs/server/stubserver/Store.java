/*
 * Stand-in for the app's back-end server (README "stubs/"): what it keeps in memory while it
 * runs, keyed by the user's phone. Each concern adds the records it keeps.
 */
package stubserver;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Store {

    /** Favourite words by phone: the query of each word/fav that added one. */
    private static final Map<String, List<Map<String, String>>> favWords = new HashMap<>();

    /** The tags a user gave words (word/study) by phone: its query, by word id. */
    private static final Map<String, Map<String, Map<String, String>>> wordStudies = new HashMap<>();

    /** The sentences uploaded with favourite words: the query of each upload. */
    private static final List<Map<String, String>> wordSentences = new ArrayList<>();

    /**
     * Question records by phone, one per answer given or question favourited: testid (the
     * question_id), vipid (the question bank), uanswer, isright and iscollect ("1" or "0").
     */
    private static final Map<String, List<Map<String, String>>> questionRecords = new HashMap<>();

    /** Classes bought by phone: their ids. */
    private static final Map<String, List<String>> purchases = new HashMap<>();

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

    /**
     * Accounts by phone: the fields sign-in answers with (user_id, token, username, nickname,
     * school, grade, major, email, avatar; is_valid "1", "0" once the account is deleted;
     * start_time and end_time of the VIP time, yyyy-MM-dd, both the day of sign-up while the
     * user never paid).
     */
    public static final Map<String, Map<String, String>> accounts = new ConcurrentHashMap<>();

    /** The sign-in codes sent by SMS (Sms), by phone. */
    public static final Map<String, String> smsCodes = new ConcurrentHashMap<>();

    /** The phones bound to third-party (QQ, WeChat) accounts, by the platform's user id. */
    public static final Map<String, String> thirdPartyPhones = new ConcurrentHashMap<>();

    /** The account of a phone, opened on its first sign-in. */
    public static synchronized Map<String, String> openAccount(String phone) {
        return accounts.computeIfAbsent(phone, p -> {
            Map<String, String> account = new ConcurrentHashMap<>();
            for (String field : new String[]{"token", "username", "nickname", "school", "grade", "major", "email", "avatar"}) {
                account.put(field, "");
            }
            account.put("user_id", String.valueOf(100001 + accounts.size()));
            account.put("is_valid", "1");
            account.put("start_time", LocalDate.now().toString());
            account.put("end_time", LocalDate.now().toString());
            return account;
        });
    }

    public static synchronized List<Map<String, String>> questionRecords(String phone) {
        return questionRecords.computeIfAbsent(phone, p -> new ArrayList<>());
    }

    public static synchronized List<String> purchases(String phone) {
        return purchases.computeIfAbsent(phone, p -> new ArrayList<>());
    }
}
