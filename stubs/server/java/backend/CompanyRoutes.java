// Part of the backend stand-in: the user's companies and their members, provinces and their cities.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class CompanyRoutes {

    private static final String[] COMPANY_FIELDS = {"name", "economic_code", "national_id", "registration_number",
            "phone", "province", "city", "address", "postal_code"};

    static void register(Backend b) {
        b.route("get_companies1", r -> {
            JsonArray data = new JsonArray();
            for (JsonElement e : b.array("companies")) {
                JsonObject company = e.getAsJsonObject();
                boolean owner = isOwner(company, r.user);
                if (!owner && !isMember(company, r.user)) continue;
                JsonObject item = new JsonObject();
                item.addProperty("id", Backend.str(company, "id"));
                item.addProperty("owner", owner);
                for (String key : COMPANY_FIELDS) item.addProperty(key, Backend.str(company, key));
                data.add(item);
            }
            return LoginRoutes.withData(Backend.reply(true, ""), data);
        });

        b.openRoute("get_provinces1", r -> {
            JsonArray data = new JsonArray();
            for (JsonElement e : b.array("provinces")) data.add(HomeRoutes.idName(e.getAsJsonObject()));
            return LoginRoutes.withData(Backend.reply(true, ""), data);
        });

        b.route("get_cities1", r -> {
            JsonArray data = new JsonArray();
            JsonObject province = b.find("provinces", "id", r.get("province_id", ""));
            if (province != null) {
                for (JsonElement e : province.getAsJsonArray("cities")) data.add(HomeRoutes.idName(e.getAsJsonObject()));
            }
            return LoginRoutes.withData(Backend.reply(true, ""), data);
        });

        // The app sends the province and city ids; the company keeps their names.
        b.route("add_company1", r -> {
            if (r.get("name", "").trim().isEmpty()) return LoginRoutes.result(false, "نام شرکت را وارد کنید");
            JsonObject company = new JsonObject();
            company.addProperty("id", b.nextId("companies"));
            company.add("owner_id", r.user.get("id"));
            for (String key : COMPANY_FIELDS) company.addProperty(key, r.get(key, "").trim());
            JsonObject province = b.find("provinces", "id", r.get("province", ""));
            if (province != null) {
                company.addProperty("province", Backend.str(province, "name"));
                for (JsonElement e : province.getAsJsonArray("cities")) {
                    if (Backend.str(e.getAsJsonObject(), "id").equals(r.get("city", ""))) {
                        company.addProperty("city", Backend.str(e.getAsJsonObject(), "name"));
                    }
                }
            }
            company.add("members", new JsonArray());
            b.array("companies").add(company);
            return LoginRoutes.result(true, "شرکت ثبت شد");
        });

        b.route("del_company1", r -> {
            JsonObject company = b.find("companies", "id", r.get("id", ""));
            if (company == null) return LoginRoutes.result(false, "شرکت پیدا نشد");
            if (!isOwner(company, r.user)) return LoginRoutes.result(false, "فقط مالک شرکت می‌تواند آن را حذف کند");
            b.array("companies").remove(company);
            return LoginRoutes.result(true, "شرکت حذف شد");
        });

        b.route("company_get_member1", r -> {
            JsonArray data = new JsonArray();
            JsonObject company = b.find("companies", "id", r.get("company_id", ""));
            if (company != null && (isOwner(company, r.user) || isMember(company, r.user))) {
                for (JsonElement id : company.getAsJsonArray("members")) {
                    JsonObject user = b.find("users", "id", id.getAsString());
                    if (user == null) continue;
                    JsonObject item = new JsonObject();
                    item.addProperty("id", Backend.str(user, "id"));
                    item.addProperty("name", Backend.str(user, "name"));
                    item.addProperty("family", Backend.str(user, "family"));
                    item.addProperty("mobile", Backend.str(user, "cellphone"));
                    data.add(item);
                }
            }
            return LoginRoutes.withData(Backend.reply(true, ""), data);
        });

        b.route("company_add_member1", r -> {
            JsonObject company = b.find("companies", "id", r.get("id_company", ""));
            if (company == null) return LoginRoutes.result(false, "شرکت پیدا نشد");
            if (!isOwner(company, r.user)) return LoginRoutes.result(false, "فقط مالک شرکت می‌تواند عضو اضافه کند");
            String mobile = r.get("mobile", "").trim();
            if (!mobile.matches("09\\d{9}")) return LoginRoutes.result(false, "شماره موبایل درست نیست");
            JsonObject user = b.find("users", "cellphone", mobile);
            if (user == null) user = LoginRoutes.newUser(b, mobile);
            if (isOwner(company, user) || isMember(company, user)) return LoginRoutes.result(false, "این کاربر قبلا عضو شرکت است");
            company.getAsJsonArray("members").add(user.get("id"));
            return LoginRoutes.result(true, "عضو به شرکت اضافه شد");
        });

        b.route("company_del_member1", r -> {
            JsonObject company = b.find("companies", "id", r.get("id_company", ""));
            if (company == null) return LoginRoutes.result(false, "شرکت پیدا نشد");
            if (!isOwner(company, r.user)) return LoginRoutes.result(false, "فقط مالک شرکت می‌تواند عضو حذف کند");
            JsonArray members = company.getAsJsonArray("members");
            for (JsonElement id : members) {
                if (id.getAsString().equals(r.get("id_member", ""))) {
                    members.remove(id);
                    return LoginRoutes.result(true, "عضو از شرکت حذف شد");
                }
            }
            return LoginRoutes.result(false, "این کاربر عضو شرکت نیست");
        });
    }

    private static boolean isOwner(JsonObject company, JsonObject user) {
        return Backend.str(company, "owner_id").equals(Backend.str(user, "id"));
    }

    private static boolean isMember(JsonObject company, JsonObject user) {
        for (JsonElement id : company.getAsJsonArray("members")) {
            if (id.getAsString().equals(Backend.str(user, "id"))) return true;
        }
        return false;
    }
}
