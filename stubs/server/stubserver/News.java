/*
 * Stand-in for the app's back-end server: the news articles of an app (newtype/get?app=) from
 * data/news.json, and the valid media articles of a type (media/get?type=) from data/media.json.
 */
package stubserver;

final class News {

    private News() {
    }

    static void register() {
        StubServer.route("/newtype/get", query -> StubServer.reply(200,
                StubServer.rows("news.json", StubServer.matching(query, "app"))));
        StubServer.route("/media/get", query -> StubServer.reply(200,
                StubServer.rows("media.json", StubServer.matching(query, "type").and(StubServer::valid))));
    }
}
