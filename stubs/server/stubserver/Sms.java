/*
 * Stand-in for the SMS service that sends sign-in codes (a sign-in service, not rebuilt; README
 * "stubs/"). getSmsCode, the app's 获取验证码, calls send: it issues a fresh four-digit code for
 * a phone, prints it, and keeps it in Store, where the sign-in route (Accounts) checks it and a
 * test or the start reads it, as the user reads the SMS.
 */
package stubserver;

import java.security.SecureRandom;

public final class Sms {

    private static final SecureRandom RANDOM = new SecureRandom();

    private Sms() {
    }

    static void register() {
        StubServer.route("/getSmsCode", query -> {
            send(query.get("cellphone"));
            return StubServer.reply(200, query);
        });
    }

    public static String send(String phone) {
        String code = String.format("%04d", RANDOM.nextInt(10000));
        Store.smsCodes.put(phone, code);
        System.out.println("SMS to " + phone + ": " + code);
        return code;
    }
}
