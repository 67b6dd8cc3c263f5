// Part of the backend stand-in: the profile summary, the avatar (upload and image) and the brand list.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

class ProfileRoutes {

    static void register(Backend b) {
        // A request's spend is its price once paid or invoiced (56, 59, 60); current = not archived (60, 70).
        b.route("customerinfo1", r -> {
            int tickets = 0, current = 0;
            long total = 0;
            Map<String, Long> perService = new LinkedHashMap<>();
            for (JsonElement e : b.array("requests")) {
                JsonObject request = e.getAsJsonObject();
                if (!Backend.str(request, "user_id").equals(Backend.str(r.user, "id"))) continue;
                tickets++;
                int status = integer(request, "status_id");
                if (status != 60 && status != 70) current++;
                if (status == 56 || status == 59 || status == 60) {
                    long price = integer(request, "price");
                    total += price;
                    JsonObject category = b.find("categories", "id", Backend.str(request, "cat_id"));
                    String name = category == null ? "سایر" : Backend.str(category, "name");
                    perService.put(name, perService.getOrDefault(name, 0L) + price);
                }
            }
            JsonArray serviceList = new JsonArray();
            for (Map.Entry<String, Long> entry : perService.entrySet()) {
                JsonObject item = new JsonObject();
                item.addProperty("name", entry.getKey());
                item.addProperty("cost", String.valueOf(entry.getValue()));
                serviceList.add(item);
            }
            JsonObject data = new JsonObject();
            data.addProperty("city", Backend.str(r.user, "city_name"));
            data.addProperty("tickets", String.valueOf(tickets));
            data.addProperty("score", Backend.str(r.user, "score"));
            data.addProperty("currentjobs", String.valueOf(current));
            data.addProperty("amount_cost", String.valueOf(total));
            data.add("service_list", serviceList);
            return LoginRoutes.withData(Backend.reply(true, ""), data);
        });

        b.route("addavatar1", r -> {
            String avatar = r.get("avatar", "").replace(' ', '+');
            if (avatar.isEmpty()) return LoginRoutes.result(false, "تصویری فرستاده نشده است");
            r.user.addProperty("avatar", avatar);
            return LoginRoutes.result(true, "تصویر پروفایل ثبت شد");
        });

        // The app's avatar address: Api_path + "showavatar?cellphone=...".
        b.openRoute("showavatar", r -> {
            JsonObject user = b.find("users", "cellphone", r.get("cellphone", ""));
            String avatar = user == null ? "" : Backend.str(user, "avatar");
            if (avatar.isEmpty()) return new Backend.Page("text/plain; charset=utf-8", new byte[0]);
            if (avatar.startsWith("data:")) avatar = avatar.substring(avatar.indexOf(',') + 1);
            return new Backend.Page("image/jpeg", Base64.getMimeDecoder().decode(avatar.getBytes(StandardCharsets.US_ASCII)));
        });

        b.openRoute("brands1", r -> LoginRoutes.withData(Backend.reply(true, ""), b.array("brands")));
    }

    static int integer(JsonObject o, String key) {
        String value = Backend.str(o, key);
        return value.isEmpty() ? 0 : (int) Double.parseDouble(value);
    }
}
