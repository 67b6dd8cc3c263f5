// Part of the backend stand-in: update check, login by SMS code or password, referrer code and the
// profile fields. The SMS gateway's stand-in is this server's console.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Random;

class LoginRoutes {

    private static final Random RANDOM = new Random();
    private static final String[] PROFILE_FIELDS = {"name", "family", "email", "phone", "address", "plaque", "unit",
            "postalCode:postal_code", "password", "sexId:sex_id", "sexName:sex_name", "cityId:city_id",
            "cityName:city_name", "statusUnitID:status_unit_id", "statusUnitName:status_unit_name"};

    static void register(Backend b) {
        b.openRoute("update1", r -> {
            JsonObject reply = Backend.reply(true, "");
            reply.addProperty("update", b.state.has("update") && b.state.get("update").getAsBoolean());
            return reply;
        });

        b.openRoute("login1", r -> {
            String cellphone = r.get("cellphone", "");
            JsonObject data = new JsonObject();
            if (!cellphone.matches("09\\d{9}")) {
                data.addProperty("is_register", false);
                data.addProperty("is_user_new", false);
                data.addProperty("error", "شماره موبایل درست نیست");
            } else {
                JsonObject user = b.find("users", "cellphone", cellphone);
                if (user == null) user = newUser(b, cellphone);
                sendCode(user);
                data.addProperty("is_register", true);
                data.addProperty("is_user_new", Backend.str(user, "password").isEmpty());
                data.addProperty("error", "");
            }
            return withData(Backend.reply(true, ""), data);
        });

        b.openRoute("forgot_pasword1", r -> {
            JsonObject user = b.find("users", "cellphone", r.get("cellphone", ""));
            if (user == null) return result(false, "این شماره ثبت نشده است");
            sendCode(user);
            return result(true, "کد تایید دوباره فرستاده شد");
        });

        b.openRoute("verification1", r -> {
            JsonObject user = b.find("users", "cellphone", r.get("cellphone", ""));
            String code = r.get("verificationCode", "");
            boolean ok = user != null && !code.isEmpty()
                    && (code.equals(Backend.str(user, "code")) || code.equals(Backend.str(user, "password")));
            if (!ok) {
                JsonObject data = new JsonObject();
                data.addProperty("login", false);
                data.addProperty("error", "کد یا رمز عبور اشتباه است");
                return withData(Backend.reply(true, ""), data);
            }
            user.addProperty("code", "");
            user.addProperty("token", Backend.newToken());
            return userReply(b, user);
        });

        b.route("setreference1", r -> {
            String code = r.get("code", "");
            JsonObject referrer = b.find("users", "refer_code", code);
            if (referrer == null || referrer == r.user) return result(false, "کد معرف معتبر نیست");
            if (!Backend.str(r.user, "reference").isEmpty()) return result(false, "کد معرف قبلا ثبت شده است");
            r.user.addProperty("reference", code);
            return result(true, "کد معرف ثبت شد");
        });

        b.route("ismodifyprofile1", r -> result(true, ""));

        // A form-encoded POST, so the password is never in the URL. An empty field (or a 0 coordinate:
        // no point picked on the map) leaves the stored value as it is; the reply is the whole user.
        b.route("modifyprofile1", r -> {
            if (!"POST".equals(r.method)) throw new IllegalStateException("modifyprofile1 takes a POST");
            for (String field : PROFILE_FIELDS) {
                String[] names = field.split(":");
                String value = r.get(names[0], "");
                if (!value.isEmpty()) r.user.addProperty(names.length > 1 ? names[1] : names[0], value);
            }
            for (String coordinate : new String[]{"lat", "lng"}) {
                String value = r.get(coordinate, "");
                if (!value.isEmpty() && Double.parseDouble(value) != 0) r.user.addProperty(coordinate, Double.parseDouble(value));
            }
            return userReply(b, r.user);
        });
    }

    /** A user for a cellphone not seen before. */
    static JsonObject newUser(Backend b, String cellphone) {
        JsonObject user = new JsonObject();
        user.addProperty("id", b.nextId("users"));
        user.addProperty("cellphone", cellphone);
        for (String key : new String[]{"name", "family", "email", "phone", "password", "token", "code", "reference",
                "avatar", "city_id", "city_name", "status_unit_id", "status_unit_name", "address", "unit", "plaque",
                "postal_code", "sex_id", "sex_name"}) {
            user.addProperty(key, "");
        }
        user.addProperty("refer_code", "A4B" + (100 + user.get("id").getAsInt()));
        user.addProperty("credit", 0);
        user.addProperty("score", 0);
        user.addProperty("lat", 0);
        user.addProperty("lng", 0);
        user.add("favourites", new JsonArray());
        user.addProperty("lottery_used", false);
        b.array("users").add(user);
        return user;
    }

    private static void sendCode(JsonObject user) {
        String code = String.valueOf(10000 + RANDOM.nextInt(90000));
        user.addProperty("code", code);
        System.out.println("SMS to " + Backend.str(user, "cellphone") + ": code " + code);
    }

    /** The user as VerificationCodeResult's data; the avatar is the address the image is served at. */
    static JsonObject userReply(Backend b, JsonObject user) {
        JsonObject data = new JsonObject();
        data.addProperty("login", true);
        data.addProperty("error", "");
        data.addProperty("api_token", Backend.str(user, "token"));
        data.addProperty("avatar", Backend.str(user, "avatar").isEmpty() ? ""
                : b.url() + "showavatar?cellphone=" + Backend.str(user, "cellphone"));
        for (String key : new String[]{"name", "family", "email", "cellphone", "phone", "refer_code", "credit", "score",
                "city_id", "city_name", "status_unit_id", "status_unit_name", "address", "unit", "plaque",
                "postal_code", "sex_id", "sex_name"}) {
            data.addProperty(key, Backend.str(user, key));
        }
        data.add("lat", user.get("lat"));
        data.add("lng", user.get("lng"));
        return withData(Backend.reply(true, ""), data);
    }

    /** A GlobalResponseResult: the action's own result and message under data. */
    static JsonObject result(boolean result, String message) {
        return withData(Backend.reply(true, message), Backend.reply(result, message));
    }

    static JsonObject withData(JsonObject reply, Object data) {
        reply.add("data", Backend.GSON.toJsonTree(data));
        return reply;
    }
}
