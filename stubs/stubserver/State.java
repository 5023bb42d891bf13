// Stand-in for the app's own server: its in-memory state, seeded from stubs/stubserver/seed.json.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Everything the server knows. Records are Gson objects whose keys are the API's field names.
 * Seed dates are given as day offsets from today ("day"), so the data stays current.
 */
public class State {
    /** Staff by staff_cd. */
    public final Map<String, JsonObject> staff = new LinkedHashMap<>();
    /** Master lists and other seed arrays by name (areas, syokugyo, jobs, notices, ...). */
    public final Map<String, JsonArray> lists = new HashMap<>();
    /** Postal codes: 7 digits to {address1, address2, address3}. */
    public final Map<String, String[]> zips = new HashMap<>();
    /** SMS codes sent, by tel (the log stands for the SMS gateway). */
    public final Map<String, String> smsCodes = new HashMap<>();
    /** Tels whose SMS code was verified. */
    public final Set<String> smsVerified = new HashSet<>();
    /** Base64 images by staff_cd + ":" + kind + ":" + side. */
    public final Map<String, String> photos = new HashMap<>();
    /** Pending mail confirmations: key to {staff_cd, mail}. */
    public final Map<String, String[]> mailKeys = new HashMap<>();
    /** Logins: session_id to staff_cd. */
    public final Map<String, String> sessions = new HashMap<>();
    /** What happened, in order (requests, logs the app sends, mails and SMS "sent"). */
    public final List<String> events = new ArrayList<>();
    /** Seed dates are relative to this day. */
    public final LocalDate today = LocalDate.now();
    /** When set, the status checks answer 510 (service unavailable). */
    public boolean maintenance;
    private int nextStaffCd = 10001;
    private int nextNo = 900001;

    static State load() throws IOException {
        Path path = Path.of(System.getProperty("stub.seed", "stubs/stubserver/seed.json"));
        JsonObject seed = JsonParser.parseString(Files.readString(path, StandardCharsets.UTF_8)).getAsJsonObject();
        State st = new State();
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (e.getKey().equals("staff")) {
                for (JsonElement s : e.getValue().getAsJsonArray()) st.addStaff(s.getAsJsonObject());
            } else if (e.getKey().equals("zip")) {
                for (Map.Entry<String, JsonElement> z : e.getValue().getAsJsonObject().entrySet()) {
                    JsonArray a = z.getValue().getAsJsonArray();
                    st.zips.put(z.getKey(), new String[]{a.get(0).getAsString(), a.get(1).getAsString(), a.get(2).getAsString()});
                }
            } else if (e.getValue().isJsonArray()) {
                JsonArray a = e.getValue().getAsJsonArray();
                for (JsonElement x : a) if (x.isJsonObject()) st.resolveDay(x.getAsJsonObject());
                st.lists.put(e.getKey(), a);
            }
        }
        return st;
    }

    private void addStaff(JsonObject s) {
        String cd = Req.str(s, "staff_cd");
        staff.put(cd, s);
        nextStaffCd = Math.max(nextStaffCd, Integer.parseInt(cd) + 1);
        // seeded photos: a generated image per uploaded kind:side
        if (s.has("photos")) {
            for (JsonElement p : s.getAsJsonArray("photos")) {
                photos.put(cd + ":" + p.getAsString(), Base64.getEncoder().encodeToString(Png.make(64, 40, (cd + p).hashCode())));
            }
            s.remove("photos");
        }
    }

    // "day": n becomes kinmu_day = today + n (yyyy-MM-dd)
    private void resolveDay(JsonObject o) {
        if (o.has("day")) {
            o.addProperty("kinmu_day", today.plusDays(o.get("day").getAsInt()).toString());
            o.remove("day");
        }
    }

    public JsonObject staff(String staffCd) {
        return staffCd == null ? null : staff.get(staffCd);
    }

    public JsonArray list(String name) {
        return lists.computeIfAbsent(name, k -> new JsonArray());
    }

    /** The first record of a list whose key has the value, else null. */
    public JsonObject find(String list, String key, String value) {
        for (JsonElement e : list(list)) {
            JsonObject o = e.getAsJsonObject();
            if (Req.str(o, key).equals(value)) return o;
        }
        return null;
    }

    public String[] zip(String code) {
        return zips.get(code);
    }

    public String newStaffCd() {
        return String.valueOf(nextStaffCd++);
    }

    /** A fresh number for new records (syoukai_no, seq_no, ...). */
    public int newNo() {
        return nextNo++;
    }

    public String photo(String staffCd, int kind, int side) {
        return photos.get(staffCd + ":" + kind + ":" + side);
    }

    public synchronized void log(String line) {
        events.add(line);
        System.out.println("[stub-server] " + line);
    }
}
