// Stand-in for the app's own server: shared job / assignment (syoukai) records, dates and pay sums.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import static stubserver.Req.num;
import static stubserver.Req.str;

/**
 * A job ("jobs": kyujin_no + eda_ban) has a day, planned times, an hourly wage and a number of places.
 * An assignment ("syoukai") ties a staff to a job; its syugyo_kbn is 0 planned, 1 clocked in, 2 worked,
 * 3 absent, 9 cancelled; "fixed" 1 once the staff confirmed the worked time, "paid" 1 once transferred.
 * Its "edit" is the staff's correction request; the client answers it by setting the edit's "answer"
 * (承認 or 否認, with "hinin_text"), and an approved correction's times replace the clocked ones.
 */
final class Work {
    private static final String[] WEEK = {"月", "火", "水", "木", "金", "土", "日"};

    private Work() {
    }

    static JsonObject job(State st, String kyujinNo, String edaBan) {
        for (JsonElement e : st.list("jobs")) {
            JsonObject j = e.getAsJsonObject();
            if (str(j, "kyujin_no").equals(kyujinNo) && (edaBan == null || edaBan.isEmpty() || str(j, "eda_ban").equals(edaBan))) return j;
        }
        return null;
    }

    static JsonObject syoukai(State st, String syoukaiNo) {
        return syoukaiNo == null ? null : st.find("syoukai", "syoukai_no", syoukaiNo);
    }

    static JsonObject jobOf(State st, JsonObject syoukai) {
        return job(st, str(syoukai, "kyujin_no"), str(syoukai, "eda_ban"));
    }

    /** The staff's assignments (cancelled ones left out). */
    static List<JsonObject> assignments(State st, String staffCd) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : st.list("syoukai")) {
            JsonObject a = e.getAsJsonObject();
            if (str(a, "staff_cd").equals(staffCd) && !"9".equals(str(a, "syugyo_kbn"))) out.add(a);
        }
        return out;
    }

    static JsonObject assignment(State st, String staffCd, JsonObject job) {
        for (JsonObject a : assignments(st, staffCd)) {
            if (str(a, "kyujin_no").equals(str(job, "kyujin_no")) && str(a, "eda_ban").equals(str(job, "eda_ban"))) return a;
        }
        return null;
    }

    static int placesLeft(State st, JsonObject job) {
        int taken = 0;
        for (JsonElement e : st.list("syoukai")) {
            JsonObject a = e.getAsJsonObject();
            if (str(a, "kyujin_no").equals(str(job, "kyujin_no")) && str(a, "eda_ban").equals(str(job, "eda_ban"))
                    && !"9".equals(str(a, "syugyo_kbn"))) taken++;
        }
        return Math.max(0, num(job, "boshu") - taken);
    }

    static String ymd(String iso) {
        return iso.replace('-', '/');
    }

    /** yyyy/MM/dd(曜) */
    static String dayD(String iso) {
        return ymd(iso) + "(" + WEEK[LocalDate.parse(iso).getDayOfWeek().getValue() - 1] + ")";
    }

    /** "HH:mm" or plain minutes to minutes. */
    static int minutes(String t) {
        if (t == null || t.isBlank()) return 0;
        t = t.trim();
        if (!t.contains(":")) return Integer.parseInt(t);
        String[] p = t.split(":");
        return Integer.parseInt(p[0]) * 60 + Integer.parseInt(p[1]);
    }

    static String hhmm(int min) {
        return String.format("%02d:%02d", min / 60, min % 60);
    }

    /**
     * The pay of one day: up to 8 h at the hourly wage (tuu), beyond at 125% (tuu_zan); late-night
     * breaks (sin) are kept apart; 3.063% withholding (gensen) from a base of 9,300 yen up; plus the fare.
     */
    static JsonObject pay(JsonObject job, String start, String end, String breakTuu, String breakSin, int koutu) {
        int wage = num(job, "jikyu_kingaku");
        int worked = Math.max(0, minutes(end) - minutes(start) - minutes(breakTuu) - minutes(breakSin));
        int tuu = Math.min(worked, 480), zan = worked - tuu;
        int tuuKingaku = wage * tuu / 60, zanKingaku = wage * 125 * zan / 6000;
        int kihon = tuuKingaku + zanKingaku;
        int gensen = kihon >= 9300 ? kihon * 3063 / 100000 : 0;
        JsonObject p = new JsonObject();
        p.addProperty("start_time", start);
        p.addProperty("end_time", end);
        p.addProperty("break_tuu_time", hhmm(minutes(breakTuu)));
        p.addProperty("break_sin_time", hhmm(minutes(breakSin)));
        p.addProperty("kinmujikan", hhmm(worked));
        p.addProperty("tuu_time", hhmm(tuu));
        p.addProperty("sin_time", "00:00");
        p.addProperty("tuu_zan_time", hhmm(zan));
        p.addProperty("sin_zan_time", "00:00");
        p.addProperty("jikyu_kingaku", wage);
        p.addProperty("zan_jikyu_kingaku", wage * 125 / 100);
        p.addProperty("tuu_kingaku", tuuKingaku);
        p.addProperty("sin_kingaku", 0);
        p.addProperty("tuu_zan_kingaku", zanKingaku);
        p.addProperty("sin_zan_kingaku", 0);
        p.addProperty("kihon_total", kihon);
        p.addProperty("koutu_kingaku", koutu);
        p.addProperty("gensen_kingaku", gensen);
        p.addProperty("kyu_total_kingaku", kihon + koutu - gensen);
        return p;
    }

    /** Fare of a job: koutu_kbn 1 pays both ways. */
    static int fare(JsonObject job) {
        return num(job, "koutu_kingaku") * (num(job, "koutu_kbn") == 1 ? 2 : 1);
    }

    static JsonObject plannedPay(JsonObject job) {
        return pay(job, str(job, "start_time"), str(job, "end_time"), str(job, "break_tuu_time"), "0", fare(job));
    }

    /** The pay of an assignment from its approved correction, else its clock times (or the planned ones where not clocked). */
    static JsonObject actualPay(JsonObject job, JsonObject a) {
        int koutu = a.has("koutu_kingaku") ? num(a, "koutu_kingaku") : fare(job);
        JsonObject e = approvedEdit(a);
        if (e != null) return pay(job, str(e, "start"), str(e, "end"), str(e, "break_tuu"), str(e, "break_sin"), koutu);
        String start = str(a, "start_time_dakoku").isEmpty() ? str(job, "start_time") : str(a, "start_time_dakoku");
        String end = str(a, "end_time_dakoku").isEmpty() ? str(job, "end_time") : str(a, "end_time_dakoku");
        String breakTuu = a.has("break_tuu") ? str(a, "break_tuu") : str(job, "break_tuu_time");
        return pay(job, start, end, breakTuu, str(a, "break_sin"), koutu);
    }

    static JsonObject approvedEdit(JsonObject a) {
        return a.has("edit") && "承認".equals(str(a.getAsJsonObject("edit"), "answer")) ? a.getAsJsonObject("edit") : null;
    }

    /** Transferable balance: confirmed and not yet transferred pay. */
    static int zandaka(State st, String staffCd) {
        int sum = 0;
        for (JsonObject a : assignments(st, staffCd)) {
            if (num(a, "fixed") == 1 && num(a, "paid") == 0) sum += num(actualPay(jobOf(st, a), a), "kyu_total_kingaku");
        }
        return sum;
    }

    /** All the fields the job lists and the job detail read, for one job as the staff sees it. */
    static JsonObject jobRow(Req r, JsonObject job, JsonObject staff) {
        JsonObject d = Req.pick(job, "kyujin_no", "eda_ban", "mei_no", "syokusyu_dai_cd", "kyujin_midashi", "start_time", "end_time",
                "jikyu_kingaku", "koutu_kbn", "koutu_kingaku", "city_name", "station_name", "genba_name", "addr1", "addr2",
                "sagyonaiyou", "meet_place", "meet_time", "jisanbutu", "fukusou", "tok_cd");
        String day = str(job, "kinmu_day");
        d.addProperty("kinmu_day", ymd(day));
        d.addProperty("kinmu_day_d", dayD(day));
        d.addProperty("m_start_time", str(job, "start_time"));
        d.addProperty("m_end_time", str(job, "end_time"));
        d.addProperty("break_tuu_time", hhmm(minutes(str(job, "break_tuu_time"))));
        d.addProperty("break_sin_time", "00:00");
        d.addProperty("break_time_memo", "休憩" + minutes(str(job, "break_tuu_time")) + "分");
        d.addProperty("kyu_total_kingaku", num(plannedPay(job), "kyu_total_kingaku"));
        int left = placesLeft(r.st, job);
        d.addProperty("syoukai_zan", left);
        boolean closed = left == 0 || day.compareTo(r.st.today.toString()) < 0;
        d.addProperty("kyujin_simekiri_flg", closed ? 1 : 0);
        d.addProperty("koukai_kbn", "1");
        d.addProperty("zan_time_ck", 0);
        d.addProperty("zan_time", "00:00");
        d.addProperty("mitijyun", "最寄駅から徒歩10分");
        d.addProperty("keiro", "-");
        d.addProperty("tok_memo", "");
        d.addProperty("syounin_kbn", 0);
        d.addProperty("senkou_simekiri_time", ymd(LocalDate.parse(day).minusDays(1).toString()) + " 18:00");
        d.addProperty("shiharai_day", ymd(LocalDate.parse(day).plusDays(7).toString()));
        d.addProperty("shiharai_kbn", "1");
        d.addProperty("shiharai_kbn_name", "週払い");
        JsonObject tok = r.st.find("clients", "tok_cd", str(job, "tok_cd"));
        for (String k : new String[]{"tok_name", "tok_url", "tok_gen_name", "tok_gen_tel"}) d.addProperty(k, tok == null ? "" : str(tok, k));
        int[] counts = new int[3];
        for (JsonElement e : r.st.list("reviews")) {
            JsonObject v = e.getAsJsonObject();
            if (str(v, "tok_cd").equals(str(job, "tok_cd"))) counts[Math.min(2, num(v, "hyouka"))]++;
        }
        d.addProperty("hutu_count", counts[0]);
        d.addProperty("yoi_count", counts[1]);
        d.addProperty("warui_count", counts[2]);
        String img = r.base + "img/" + str(job, "img");
        d.addProperty("img_url", img);
        JsonObject image1 = new JsonObject();
        image1.addProperty("img_url", img);
        d.add("image_1", image1);
        boolean watched = staff != null && staff.has("watch") && staff.getAsJsonArray("watch").contains(new com.google.gson.JsonPrimitive(key(job)));
        d.addProperty("work_favorite_kbn", watched ? "1" : "0");
        JsonObject a = staff == null ? null : assignment(r.st, str(staff, "staff_cd"), job);
        d.addProperty("syoukai_no", a == null ? 0 : num(a, "syoukai_no"));
        d.add("start_time_kbn", JsonNull.INSTANCE);
        d.add("end_time_kbn", JsonNull.INSTANCE);
        d.addProperty("start_time_dakoku", "");
        d.addProperty("end_time_dakoku", "");
        d.addProperty("kinmujikan", "");
        if (a != null) {
            if (a.has("keiro")) d.addProperty("keiro", str(a, "keiro"));
            if (!str(a, "start_time_dakoku").isEmpty()) {
                d.addProperty("start_time_kbn", "1");
                d.addProperty("start_time_dakoku", str(a, "start_time_dakoku"));
            }
            if (!str(a, "end_time_dakoku").isEmpty()) {
                d.addProperty("end_time_kbn", "1");
                d.addProperty("end_time_dakoku", str(a, "end_time_dakoku"));
                d.addProperty("kinmujikan", str(actualPay(job, a), "kinmujikan"));
            }
        }
        return d;
    }

    static String key(JsonObject job) {
        return str(job, "kyujin_no") + "-" + str(job, "eda_ban");
    }

    /** Rows grouped by work day: {"yyyy-MM-dd": [rows]} in date order. */
    static JsonObject byDay(List<JsonObject> rows) {
        TreeMap<String, com.google.gson.JsonArray> days = new TreeMap<>();
        for (JsonObject row : rows) {
            days.computeIfAbsent(str(row, "kinmu_day").replace('/', '-'), k -> new com.google.gson.JsonArray()).add(row);
        }
        JsonObject out = new JsonObject();
        days.forEach(out::add);
        return out;
    }
}
