/*
 * Stand-in for the app's back-end server: the list of concerns whose routes it serves.
 */
package stubserver;

final class Routes {

    private Routes() {
    }

    static void registerAll() {
        Ads.register();
        Categories.register();
        Courses.register();
        WordFavourites.register();
        Practice.register();
        News.register();
        QuestionBank.register();
        Words.register();
        Accounts.register();
        Sms.register();
        QuestionRecords.register();
        MyClasses.register();
        Books.register();
    }
}
