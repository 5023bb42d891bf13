// Stand-in for the app's own server: work confirmation, past work, penalties, salary and transfers (api.md F, G).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static stubserver.Req.num;
import static stubserver.Req.str;

final class HistoryApi {
    private HistoryApi() {
    }

    static void install(StubServer s) {
        s.register("setEmployment", r -> list(r, false));
        s.register("setPastWork", r -> list(r, true));
        s.register("setEmploymentDetail", r -> withMine(r, a -> {
            JsonObject d = row(r, a);
            d.addProperty("kinmu_day", str(Work.jobOf(r.st, a), "kinmu_day")); // the detail screens parse yyyy-MM-dd
            return Req.ok(d);
        }));
        s.register("setSetSyugyo", r -> withMine(r, a -> {
            a.addProperty("checked", 1);
            return Req.ok(null);
        }));
        s.register("getSyugyoTimeDetail", r -> withMine(r, a -> Req.ok(timeDetail(r, a))));
        s.register("fixSyugyo", r -> withMine(r, HistoryApi::fix));
        s.register("calcSyugyoTimeEdit", r -> withMine(r, a -> Req.ok(calc(r, a))));
        s.register("putSyugyoTimeEditRequest", r -> withMine(r, a -> editRequest(r, a)));
        s.register("setSyugyoCancel", r -> cancel(r, r.s("reason")));
        s.register("getPenaltyHistory", HistoryApi::penalties);
        s.register("getSalary", HistoryApi::salary);
        s.register("getSalaryMonth", HistoryApi::salaryMonth);
        s.register("getSalaryDetail", r -> r.authed() == null ? Req.authError() : withMine(r, a -> Req.ok(row(r, a))));
        s.register("setTransferRequest", HistoryApi::transferRequest);
        s.register("applyTransfer", HistoryApi::applyTransfer);
        s.register("getTransferBreakdown", HistoryApi::transferBreakdown);
        s.register("getTransferDetail", HistoryApi::transferDetail);
    }

    // The request's syoukai_no must be one of the staff's assignments
    private static Object withMine(Req r, java.util.function.Function<JsonObject, Object> then) {
        JsonObject s = r.staff();
        if (s == null) return Req.authError();
        JsonObject a = Work.syoukai(r.st, r.p("syoukai_no"));
        if (a == null || !str(a, "staff_cd").equals(str(s, "staff_cd"))) return Req.fail(310, "しごとが見つかりません。");
        return then.apply(a);
    }

    // 確定 once confirmed; a correction request is 依頼中 until the client answers 承認 or 否認
    static String ckStatus(JsonObject a) {
        if ("3".equals(str(a, "syugyo_kbn"))) return "欠勤";
        if (num(a, "fixed") == 1) return "確定";
        if (a.has("edit")) return str(a.getAsJsonObject("edit"), "answer").isEmpty() ? "依頼中" : str(a.getAsJsonObject("edit"), "answer");
        return "未処理";
    }

    // A new correction may be asked while none is pending (none yet, or the last one was refused)
    private static boolean editable(JsonObject a) {
        return num(a, "fixed") == 0 && (!a.has("edit") || "否認".equals(ckStatus(a)));
    }

    /** An assignment as the history screens read it: the job, the clocked times and the pay. */
    static JsonObject row(Req r, JsonObject a) {
        JsonObject job = Work.jobOf(r.st, a);
        JsonObject d = Work.jobRow(r, job, r.staff());
        Work.actualPay(job, a).entrySet().forEach(e -> d.add(e.getKey(), e.getValue()));
        d.addProperty("syoukai_no", str(a, "syoukai_no"));
        d.addProperty("syugyo_kbn", str(a, "syugyo_kbn"));
        d.addProperty("syugyo_ck_status", ckStatus(a));
        boolean worked = "2".equals(str(a, "syugyo_kbn"));
        d.addProperty("syugyo_status", worked && num(a, "checked") == 0 && num(a, "fixed") == 0 ? "要確認" : "確認済");
        return d;
    }

    private static boolean past(Req r, JsonObject a) {
        return str(Work.jobOf(r.st, a), "kinmu_day").compareTo(r.st.today.toString()) < 0;
    }

    // setEmployment: worked days up to today still open or confirmed in the last 31 days; setPastWork: all past days, newest first
    private static Object list(Req r, boolean pastWork) {
        JsonObject s = r.staff();
        if (s == null) return Req.authError();
        List<JsonObject> rows = new ArrayList<>();
        String from = r.st.today.minusDays(31).toString(), today = r.st.today.toString();
        for (JsonObject a : Work.assignments(r.st, str(s, "staff_cd"))) {
            String day = str(Work.jobOf(r.st, a), "kinmu_day");
            boolean started = !"0".equals(str(a, "syugyo_kbn"));
            if (pastWork ? past(r, a) : day.compareTo(today) <= 0 && (started || day.compareTo(today) < 0)
                    && (num(a, "fixed") == 0 || day.compareTo(from) >= 0)) rows.add(row(r, a));
        }
        rows.sort(Comparator.comparing((JsonObject o) -> str(o, "kinmu_day")).reversed());
        JsonArray out = new JsonArray();
        rows.forEach(out::add);
        return Req.okList(out);
    }

    private static JsonObject timeDetail(Req r, JsonObject a) {
        JsonObject job = Work.jobOf(r.st, a);
        JsonObject planned = Work.plannedPay(job), actual = Work.actualPay(job, a);
        JsonObject d = Req.pick(actual, "tuu_kingaku", "koutu_kingaku", "gensen_kingaku", "kyu_total_kingaku");
        d.addProperty("kinmu_day", Work.ymd(str(job, "kinmu_day")));
        d.addProperty("kinmu_day_d", Work.dayD(str(job, "kinmu_day")));
        d.addProperty("k_kyujin_midashi", str(job, "kyujin_midashi"));
        d.addProperty("k_start_time", str(job, "start_time"));
        d.addProperty("k_end_time", str(job, "end_time"));
        d.addProperty("k_break_time", str(planned, "break_tuu_time"));
        d.addProperty("k_break_sin_time", str(planned, "break_sin_time"));
        d.addProperty("k_kyu_total_kingaku", num(planned, "kyu_total_kingaku"));
        boolean approved = Work.approvedEdit(a) != null;
        d.addProperty("start_time", str(a, "start_time_dakoku").isEmpty() && !approved ? "未打刻" : str(actual, "start_time"));
        d.addProperty("end_time", str(a, "end_time_dakoku").isEmpty() && !approved ? "未打刻" : str(actual, "end_time"));
        d.addProperty("break_time", str(actual, "break_tuu_time"));
        JsonObject edit = a.has("edit") ? a.getAsJsonObject("edit") : new JsonObject();
        d.addProperty("irai_time", str(edit, "irai_time"));
        d.addProperty("syugyo_ck_status", ckStatus(a));
        d.addProperty("hinin_text", str(edit, "hinin_text"));
        return d;
    }

    // The staff confirms the day's times; the pay then joins the transferable balance
    private static Object fix(JsonObject a) {
        if (num(a, "fixed") == 1) return Req.fail(310, "既に確定済みです。");
        if (!"2".equals(str(a, "syugyo_kbn"))) return Req.fail(310, "退勤の打刻がありません。");
        if (a.has("edit") && Work.approvedEdit(a) == null) return Req.fail(310, "修正依頼の確認中です。");
        a.addProperty("fixed", 1);
        a.addProperty("checked", 1);
        return Req.ok(null);
    }

    private static JsonObject calc(Req r, JsonObject a) {
        JsonObject job = Work.jobOf(r.st, a);
        JsonObject before = Work.actualPay(job, a);
        int koutu = num(before, "koutu_kingaku");
        JsonObject after;
        int impossible = editable(a) ? 0 : 1;
        try {
            after = Work.pay(job, r.s("start"), r.s("end"), r.s("break_tuu"), r.s("break_sin"), koutu);
        } catch (RuntimeException e) {
            after = before;
            impossible = 1;
        }
        JsonObject d = new JsonObject();
        d.addProperty("before_start_time", str(before, "start_time"));
        d.addProperty("before_end_time", str(before, "end_time"));
        d.addProperty("before_break_tuu_time", str(before, "break_tuu_time"));
        d.addProperty("before_break_sin_time", str(before, "break_sin_time"));
        for (String k : new String[]{"tuu_kingaku", "koutu_kingaku", "gensen_kingaku", "kyu_total_kingaku"}) {
            d.addProperty("before_" + k, num(before, k));
            d.addProperty("after_" + k, num(after, k));
        }
        d.addProperty("not_possible_edit_request", impossible);
        return d;
    }

    private static Object editRequest(Req r, JsonObject a) {
        if (!editable(a)) return Req.fail(310, "この勤務は修正依頼できません。");
        if (r.s("reason").isBlank()) return Req.fail(310, "修正理由を入力してください。");
        try {
            Work.pay(Work.jobOf(r.st, a), r.s("start"), r.s("end"), r.s("break_tuu"), r.s("break_sin"), 0);
        } catch (RuntimeException e) {
            return Req.fail(310, "時刻が正しくありません。");
        }
        JsonObject edit = new JsonObject();
        for (String k : new String[]{"start", "end", "break_tuu", "break_sin", "reason"}) edit.addProperty(k, r.s(k));
        edit.addProperty("irai_time", java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm")));
        a.add("edit", edit);
        r.st.log("time edit request for " + str(a, "syoukai_no") + ": " + edit);
        return Req.ok(null);
    }

    /** Cancels a planned assignment; within a day of the work it counts as a late cancel (1 penalty point). */
    static Object cancel(Req r, String reason) {
        return withMine(r, a -> {
            JsonObject job = Work.jobOf(r.st, a);
            if (!"0".equals(str(a, "syugyo_kbn")) || past(r, a)) return Req.fail(310, "このしごとはキャンセルできません。");
            a.addProperty("syugyo_kbn", "9");
            a.addProperty("cancel_reason", reason);
            JsonObject s = r.staff();
            if (!LocalDate.parse(str(job, "kinmu_day")).isAfter(r.st.today.plusDays(1))) {
                JsonObject p = new JsonObject();
                p.addProperty("staff_cd", str(s, "staff_cd"));
                p.addProperty("kinmu_day", r.st.today.toString());
                p.addProperty("penalty_pt", "1");
                p.addProperty("view_text", "直前キャンセル（" + Work.dayD(str(job, "kinmu_day")) + "）");
                p.addProperty("late", 1);
                r.st.list("penalties").add(p);
                s.addProperty("penalty_pt_now", String.valueOf(Math.min(8, num(s, "penalty_pt_now") + 1)));
            }
            r.st.log("staff " + str(s, "staff_cd") + " cancelled " + str(a, "syoukai_no"));
            return Req.ok(null);
        });
    }

    private static Object penalties(Req r) {
        JsonObject s = r.staff();
        if (s == null) return Req.authError();
        JsonArray rows = new JsonArray();
        int late = 0;
        for (JsonElement e : r.st.list("penalties")) {
            JsonObject p = e.getAsJsonObject();
            if (!str(p, "staff_cd").equals(str(s, "staff_cd"))) continue;
            // view_text as PenaltyListAdapter reads it: the date (yyyy/MM/dd), then the reason
            JsonObject row = new JsonObject();
            row.addProperty("view_text", Work.ymd(str(p, "kinmu_day")) + str(p, "view_text"));
            row.addProperty("penalty_pt_now", str(p, "penalty_pt"));
            rows.add(row);
            if (num(p, "late") == 1) late++;
        }
        if (rows.isEmpty()) {
            JsonObject none = new JsonObject();
            none.addProperty("penalty_pt_now", "0");
            none.addProperty("view_text", "");
            rows.add(none);
        }
        int work = 0, cancels = 0;
        for (JsonElement e : r.st.list("syoukai")) {
            JsonObject a = e.getAsJsonObject();
            if (!str(a, "staff_cd").equals(str(s, "staff_cd"))) continue;
            if ("9".equals(str(a, "syugyo_kbn"))) cancels++;
            else work++;
        }
        int all = Math.max(1, work + cancels);
        JsonObject detail = new JsonObject();
        detail.addProperty("work_count", String.valueOf(work));
        detail.addProperty("cancel_count", String.valueOf(cancels));
        detail.addProperty("last_min_cancel_count", String.valueOf(late));
        detail.addProperty("cancel_rate_pct", String.valueOf(cancels * 100 / all));
        detail.addProperty("last_min_cancel_rate_pct", String.valueOf(Math.min(100, late * 100 / all)));
        JsonObject d = new JsonObject();
        d.add("detail", detail);
        d.addProperty("penalty_pt_now", str(s, "penalty_pt_now").isEmpty() ? "0" : str(s, "penalty_pt_now"));
        JsonObject o = Req.ok(d);
        o.add("data_list", rows);
        o.addProperty("message", "");
        return o;
    }

    private static List<JsonObject> fixed(Req r, JsonObject s, boolean unpaidOnly) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : Work.assignments(r.st, str(s, "staff_cd"))) {
            if (num(a, "fixed") == 1 && (!unpaidOnly || num(a, "paid") == 0)) out.add(row(r, a));
        }
        out.sort(Comparator.comparing(o -> str(o, "kinmu_day")));
        return out;
    }

    // Confirmed pay by month, newest first
    private static Object salary(Req r) {
        JsonObject s = r.authed();
        if (s == null) return Req.authError();
        Map<String, int[]> months = new TreeMap<>(Comparator.reverseOrder());
        for (JsonObject row : fixed(r, s, false)) {
            int[] m = months.computeIfAbsent(str(row, "kinmu_day").substring(0, 7), k -> new int[2]);
            m[0]++;
            m[1] += num(row, "kyu_total_kingaku");
        }
        JsonArray out = new JsonArray();
        months.forEach((ym, m) -> {
            JsonObject o = new JsonObject();
            o.addProperty("year", ym.substring(0, 4));
            o.addProperty("month", ym.substring(5, 7));
            o.addProperty("cnt", m[0]);
            o.addProperty("kingaku", m[1]);
            out.add(o);
        });
        return Req.okList(out);
    }

    private static Object salaryMonth(Req r) {
        JsonObject s = r.authed();
        if (s == null) return Req.authError();
        String ym = r.s("year") + "/" + (r.s("month").length() == 1 ? "0" : "") + r.s("month");
        JsonArray out = new JsonArray();
        for (JsonObject row : fixed(r, s, false)) {
            if (str(row, "kinmu_day").startsWith(ym)) {
                out.add(Req.pick(row, "kinmu_day", "kinmu_day_d", "syoukai_no", "kyu_total_kingaku", "tok_name"));
            }
        }
        return Req.okList(out);
    }

    private static Object transferRequest(Req r) {
        JsonObject s = r.staff();
        if (s == null) return Req.authError();
        JsonObject d = Req.pick(s, "kouza_syu_cd", "bank_name", "bank_br_name", "kouza_ban", "kouza_henkou_flg");
        d.addProperty("staff_kana", str(s, "sei_kana") + "　" + str(s, "mei_kana"));
        d.addProperty("welpay_kingaku", String.valueOf(Work.zandaka(r.st, str(s, "staff_cd"))));
        return Req.ok(d);
    }

    // Transfers the whole balance to the staff's account
    private static Object applyTransfer(Req r) {
        JsonObject s = r.staff();
        if (s == null) return Req.authError();
        int amount = Work.zandaka(r.st, str(s, "staff_cd"));
        if (amount <= 0) return Req.fail(320, "振込できる金額がありません。");
        if (str(s, "kouza_ban").isEmpty()) return Req.fail(320, "口座が登録されていません。");
        if ("1".equals(str(s, "kouza_henkou_flg"))) return Req.fail(320, "口座の変更申請中です。");
        for (JsonObject a : Work.assignments(r.st, str(s, "staff_cd"))) if (num(a, "fixed") == 1) a.addProperty("paid", 1);
        JsonObject t = new JsonObject();
        t.addProperty("staff_cd", str(s, "staff_cd"));
        t.addProperty("kingaku", amount);
        t.addProperty("kinmu_day", r.st.today.toString());
        r.st.list("transfers").add(t);
        r.st.log("transfer " + amount + " yen to " + str(s, "bank_name") + " " + str(s, "kouza_ban"));
        return Req.ok(null);
    }

    private static Object transferBreakdown(Req r) {
        JsonObject s = r.authed();
        if (s == null) return Req.authError();
        Map<String, JsonObject> byTok = new TreeMap<>();
        for (JsonObject row : fixed(r, s, true)) {
            JsonObject t = byTok.computeIfAbsent(str(row, "tok_cd"), k -> {
                JsonObject o = Req.pick(row, "tok_cd", "tok_name");
                o.addProperty("kyu_total_kingaku", 0);
                return o;
            });
            t.addProperty("kyu_total_kingaku", num(t, "kyu_total_kingaku") + num(row, "kyu_total_kingaku"));
        }
        if (byTok.isEmpty()) return Req.fail(320, "振込可能な明細はありません。");
        JsonArray out = new JsonArray();
        byTok.values().forEach(out::add);
        return Req.okList(out);
    }

    private static Object transferDetail(Req r) {
        JsonObject s = r.authed();
        if (s == null) return Req.authError();
        JsonArray out = new JsonArray();
        for (JsonObject row : fixed(r, s, true)) {
            if (str(row, "tok_cd").equals(r.s("tok_cd"))) {
                out.add(Req.pick(row, "tok_name", "kinmu_day", "kinmu_day_d", "koutu_kbn", "start_time", "end_time", "break_tuu_time", "break_sin_time", "jikyu_kingaku",
                        "tuu_kingaku", "sin_kingaku", "tuu_zan_kingaku", "sin_zan_kingaku", "kihon_total", "koutu_kingaku",
                        "gensen_kingaku", "kyu_total_kingaku"));
            }
        }
        return out.isEmpty() ? Req.fail(320, "明細がありません。") : Req.okList(out);
    }
}
