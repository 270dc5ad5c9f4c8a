/*
 * Stand-in for the app's back-end server: the books of an app's book store (mybooks/get?app=),
 * from data/books.json.
 */
package stubserver;

final class Books {

    private Books() {
    }

    static void register() {
        StubServer.route("/mybooks/get", query -> StubServer.reply(200,
                StubServer.rows("books.json", StubServer.matching(query, "app"))));
    }
}
