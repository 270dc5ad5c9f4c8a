/*
 * Stand-in for the app's back-end server: the translation and writing practice of an app
 * (translate/get, writting/get), from data/translate.json and data/writting.json; the valid
 * rows whose app is the one asked for.
 */
package stubserver;

final class Practice {

    private Practice() {
    }

    static void register() {
        StubServer.route("/translate/get", query -> StubServer.reply(200,
                StubServer.rows("translate.json", StubServer.matching(query, "app").and(StubServer::valid))));
        StubServer.route("/writting/get", query -> StubServer.reply(200,
                StubServer.rows("writting.json", StubServer.matching(query, "app").and(StubServer::valid))));
    }
}
