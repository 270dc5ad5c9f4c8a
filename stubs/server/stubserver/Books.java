/*
 * Stand-in for the app's back-end server: the books of an app's book store (mybooks/get?app=),
 * from data/books.json.
 */
package stubserver;

final class Books {

    private Books() {
    }

    static void register() {
        StubServer.route("/mybooks/get", query -> StubServer.reply(200, News.rows("books.json", "app", query.get("app"))));
    }
}
