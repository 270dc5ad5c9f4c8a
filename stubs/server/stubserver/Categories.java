/*
 * Stand-in for the app's back-end server: the question-bank categories (gettype), from
 * data/types.json; a category is listed when its weid and pid are the ones asked for (gpid, the
 * grandparent, follows from the parent).
 */
package stubserver;

final class Categories {

    private Categories() {
    }

    static void register() {
        StubServer.route("/gettype", query -> StubServer.reply(200,
                StubServer.rows("types.json", StubServer.matching(query, "weid", "pid"))));
    }
}
