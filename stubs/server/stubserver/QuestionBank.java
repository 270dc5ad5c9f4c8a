/*
 * Stand-in for the app's back-end server: the question bank's banners of an app (ad/get, from
 * data/banners.json), the app's system settings (systeminfo/get, data/system.json) and the
 * chapters and tests under a chapter (getSectionChapters, data/sections.json: those whose pid and
 * appid are the ones asked for).
 */
package stubserver;

final class QuestionBank {

    private QuestionBank() {
    }

    static void register() {
        StubServer.route("/ad/get", query -> StubServer.reply(200,
                StubServer.rows("banners.json", StubServer.matching(query, "app"))));
        StubServer.route("/systeminfo/get", query -> StubServer.reply(200, StubServer.data("system.json")));
        StubServer.route("/getSectionChapters", query -> StubServer.reply(200,
                StubServer.rows("sections.json", StubServer.matching(query, "pid", "appid"))));
    }
}
