/*
 * Stand-in for the app's back-end server: accounts and sign-in. user/login signs a phone in
 * with the code sent to it by SMS (Sms), or with the fixed code 8888 for a phone bound to a
 * third-party account, opening the account on a first sign-in; addThirdLogin tells the phone
 * bound to a QQ or WeChat account; user/getVipInfo the VIP time, user/setUserInfo changes the
 * profile, userlogout deletes the account. Accounts are kept in Store.
 */
package stubserver;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.BiFunction;

final class Accounts {

    private Accounts() {
    }

    static void register() {
        StubServer.route("/user/login", query -> {
            String phone = query.get("cellphone");
            String code = query.get("check_code");
            boolean bound = Store.thirdPartyPhones.containsValue(phone);
            if (!code.equals(Store.smsCodes.get(phone)) && !(bound && code.equals("8888"))) {
                return error("验证码错误");
            }
            Store.smsCodes.remove(phone);
            Map<String, String> account = Store.openAccount(phone);
            if (account.get("is_valid").equals("1")) {
                account.put("token", UUID.randomUUID().toString());
            }
            return StubServer.reply(200, info(phone, account));
        });
        StubServer.route("/addThirdLogin", query -> {
            Map<String, String> info = new HashMap<>(query);
            info.put("id", query.get("UserId"));
            info.put("phone_number", Store.thirdPartyPhones.getOrDefault(query.get("UserId"), ""));
            return StubServer.reply(200, info);
        });
        StubServer.route("/user/getVipInfo", withAccount("cellphone", (query, account) -> {
            Map<String, String> info = info(query.get("cellphone"), account);
            info.put("id", account.get("user_id"));
            info.put("app", query.get("app"));
            return StubServer.reply(200, info);
        }));
        StubServer.route("/user/setUserInfo", withAccount("cellphone", (query, account) -> {
            for (String field : new String[]{"username", "school", "grade", "major", "email"}) {
                account.put(field, query.getOrDefault(field, account.get(field)));
            }
            account.put("nickname", account.get("username"));
            account.put("avatar", query.getOrDefault("img", account.get("avatar")));
            return StubServer.reply(200, info(query.get("cellphone"), account));
        }));
        StubServer.route("/userlogout", withAccount("phone", (query, account) -> {
            account.put("is_valid", "0");
            return StubServer.reply(200, info(query.get("phone"), account));
        }));
    }

    /** A route about the account of the phone in the query field named: 用户不存在 if it has none. */
    private static StubServer.Route withAccount(String phoneField,
            BiFunction<Map<String, String>, Map<String, String>, String> route) {
        return query -> {
            Map<String, String> account = Store.accounts.get(query.get(phoneField));
            return account == null ? error("用户不存在") : route.apply(query, account);
        };
    }

    /** What the server tells of an account: its fields, its phone, and whether it is VIP today. */
    private static Map<String, String> info(String phone, Map<String, String> account) {
        Map<String, String> info = new HashMap<>(account);
        info.put("phone_number", phone);
        info.put("is_vip", LocalDate.parse(account.get("end_time")).isAfter(LocalDate.now()) ? "1" : "0");
        return info;
    }

    private static String error(String errors) {
        return StubServer.reply(400, "errors", errors);
    }
}
