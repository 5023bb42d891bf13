// Stand-in for the app's own server: one request (method, form params) and the answer helpers.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

public class Req {
    public final String method;
    public final Map<String, String> params;
    public final State st;
    /** This server's base URL as the client reached it (for image URLs). */
    public final String base;

    Req(String method, Map<String, String> params, State st, String base) {
        this.method = method;
        this.params = params;
        this.st = st;
        this.base = base;
    }

    /** The first of the names that was sent (callers' names and their aliases), else null. */
    public String p(String... names) {
        for (String n : names) {
            String v = params.get(n);
            if (v != null) return v;
        }
        return null;
    }

    /** Like {@link #p} but "" when none was sent. */
    public String s(String... names) {
        String v = p(names);
        return v == null ? "" : v;
    }

    /** The staff named by staff_cd (the app sends it from its prefs); null when unknown or withdrawn. */
    public JsonObject staff() {
        JsonObject s = st.staff(p("staff_cd"));
        return s == null || s.has("taikai") ? null : s;
    }

    /** As {@link #staff()}, and a password sent along must be the staff's current one. */
    public JsonObject authed() {
        JsonObject s = staff();
        String pw = p("password", "web_password");
        if (s == null || (pw != null && !pw.equals(s.get("web_password").getAsString()))) return null;
        return s;
    }

    public static JsonObject ok(JsonObject data) {
        JsonObject o = base(100, "");
        o.add("data", data == null ? new JsonObject() : data);
        return o;
    }

    public static JsonObject okList(JsonArray list) {
        JsonObject o = base(100, "");
        o.add("data", new JsonObject());
        o.add("data_list", list);
        return o;
    }

    public static JsonObject fail(int status, String error) {
        JsonObject o = base(status, error);
        o.addProperty("message", error);
        o.add("data", new JsonObject());
        o.add("data_list", new JsonArray());
        return o;
    }

    /** The answer for an unknown staff_cd or a wrong password. */
    public static JsonObject authError() {
        return fail(410, "スタッフコードがありません");
    }

    private static JsonObject base(int status, String error) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        JsonObject m = new JsonObject();
        m.addProperty("error", error);
        o.add("message_list", m);
        return o;
    }

    /** Shallow copy of the named fields of a record. */
    public static JsonObject pick(JsonObject src, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) {
            JsonElement v = src.get(k);
            o.add(k, v == null ? new com.google.gson.JsonPrimitive("") : v.deepCopy());
        }
        return o;
    }

    public static String str(JsonObject o, String key) {
        JsonElement v = o.get(key);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    public static int num(JsonObject o, String key) {
        String v = str(o, key);
        return v.isEmpty() ? 0 : Integer.parseInt(v);
    }
}
