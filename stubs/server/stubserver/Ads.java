/*
 * Stand-in for the app's back-end server: the screen ads of an app (ad/getscreen), from
 * data/ads.json; the valid ones whose app is the one asked for.
 */
package stubserver;

final class Ads {

    private Ads() {
    }

    static void register() {
        StubServer.route("/ad/getscreen", query -> StubServer.reply(200,
                StubServer.rows("ads.json", StubServer.matching(query, "app").and(StubServer::valid))));
    }
}
