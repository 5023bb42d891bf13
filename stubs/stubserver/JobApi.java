// Stand-in for the app's own server: job search, watch list, apply, clock in/out, contract, cancel, reviews (api.md E).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;

import static stubserver.Req.num;
import static stubserver.Req.str;

final class JobApi {
    private JobApi() {
    }

    static void install(StubServer s) {
        s.register("setJobNotApply", r -> search(r, false));
        s.register("setJobWatched", r -> search(r, true));
        s.register("searchLog", r -> logOnly(r, "search " + r.params));
        s.register("searchRouteLog", r -> logOnly(r, "route view " + r.params));
        s.register("mapLog", r -> logOnly(r, "map view " + r.params));
        s.register("setJobPlan", JobApi::plan);
        s.register("setJobDetail", r -> detail(r, Work.job(r.st, r.p("kyujin_no"), r.p("eda_ban"))));
        s.register("setJobPlanDetail", r -> {
            JsonObject a = Work.syoukai(r.st, r.p("syoukai_no"));
            return detail(r, a == null ? null : Work.jobOf(r.st, a));
        });
        s.register("searchRoute", JobApi::route);
        s.register("setJobDetailApply", JobApi::apply);
        s.register("setWatch", r -> watch(r, true));
        s.register("deleteWatch", r -> watch(r, false));
        s.register("setJobDetailStart", JobApi::clock);
        s.register("setApproval", JobApi::approval);
        s.register("downloadContractPdf", JobApi::contractPdf);
        s.register("setCancelMaster", r -> Req.okList(r.st.list("cancel_reasons").deepCopy()));
        s.register("setCancel", r -> HistoryApi.cancel(r, r.s("cancel_cd") + " " + r.s("comment")));
        s.register("setSyugyoReviewList", JobApi::reviews);
        s.register("setReviewTuho", JobApi::reportReview);
        s.register("setWriteReview", JobApi::writeReview);
    }

    private static Object logOnly(Req r, String what) {
        if (r.staff() == null) return Req.authError();
        r.st.log(str(r.staff(), "staff_cd") + " " + what);
        return Req.ok(null);
    }

    // Open jobs from today on, not applied to (or the watched ones), filtered by the search condition
    private static Object search(Req r, boolean watched) {
        JsonObject s = r.staff();
        if (s == null) return Req.authError();
        List<JsonObject> rows = new ArrayList<>();
        JsonArray watch = s.has("watch") ? s.getAsJsonArray("watch") : new JsonArray();
        for (JsonElement e : r.st.list("jobs")) {
            JsonObject job = e.getAsJsonObject();
            if (str(job, "kinmu_day").compareTo(r.st.today.toString()) < 0) continue;
            if (watched ? !watch.contains(new com.google.gson.JsonPrimitive(Work.key(job)))
                    : Work.assignment(r.st, str(s, "staff_cd"), job) != null || !matches(r, job)) continue;
            rows.add(Work.jobRow(r, job, s));
        }
        if (rows.isEmpty()) {
            JsonObject o = Req.okList(new JsonArray());
            o.getAsJsonObject("message_list").addProperty("error", "条件に合うしごとがありません。");
            return o;
        }
        JsonObject o = Req.ok(null);
        o.add("data_list", Work.byDay(rows));
        return o;
    }

    // Keys of SearchCondition.getApiCondition(); kousoku in minutes; syokusyu_1..4 = 軽作業, イベント, 飲食, オフィス
    private static boolean matches(Req r, JsonObject job) {
        JsonObject pay = Work.plannedPay(job);
        int total = num(pay, "kyu_total_kingaku");
        int bound = Work.minutes(str(job, "end_time")) - Work.minutes(str(job, "start_time"));
        if (r.p("kingaku_min") != null && total < Integer.parseInt(r.s("kingaku_min"))) return false;
        // the sliders' top values (10,000 yen, 12 hours) read "or more"
        if (r.p("kingaku_max") != null && Integer.parseInt(r.s("kingaku_max")) < 10000 && total > Integer.parseInt(r.s("kingaku_max"))) return false;
        if (r.p("kousoku_min") != null && bound < Integer.parseInt(r.s("kousoku_min"))) return false;
        if (r.p("kousoku_max") != null && Integer.parseInt(r.s("kousoku_max")) < 720 && bound > Integer.parseInt(r.s("kousoku_max"))) return false;
        if (!r.s("br_cd").isEmpty() && !r.s("br_cd").equals(str(job, "br_cd"))) return false;
        int[] kinds = {1, 2, 3, 5};
        boolean any = false, hit = false;
        for (int i = 0; i < 4; i++) {
            if ("1".equals(r.p("syokusyu_" + (i + 1)))) {
                any = true;
                hit |= num(job, "syokusyu_dai_cd") == kinds[i];
            }
        }
        if (any && !hit) return false;
        if ("1".equals(r.p("koutuhi")) && num(job, "koutu_kingaku") == 0) return false;
        return !"1".equals(r.p("simekiri_kbn")) || Work.placesLeft(r.st, job) > 0;
    }

    // Planned and started assignments from today on, by day
    private static Object plan(Req r) {
        JsonObject s = r.staff();
        if (s == null) return Req.authError();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : Work.assignments(r.st, str(s, "staff_cd"))) {
            JsonObject job = Work.jobOf(r.st, a);
            String kbn = str(a, "syugyo_kbn");
            if (("0".equals(kbn) || "1".equals(kbn)) && str(job, "kinmu_day").compareTo(r.st.today.toString()) >= 0) {
                rows.add(Work.jobRow(r, job, s));
            }
        }
        JsonObject o = Req.ok(null);
        o.add("data_list", rows.isEmpty() ? new JsonArray() : Work.byDay(rows));
        return o;
    }

    private static Object detail(Req r, JsonObject job) {
        JsonObject s = r.staff();
        if (s == null) return Req.authError();
        if (job == null) return Req.fail(310, "しごとが見つかりません。");
        return Req.ok(Work.jobRow(r, job, s));
    }

    // A route from the staff's station to the job's: fare 160 yen + 30 per station apart in the seed list
    private static Object route(Req r) {
        JsonArray stations = r.st.list("stations");
        int from = -1, to = -1;
        for (int i = 0; i < stations.size(); i++) {
            String name = str(stations.get(i).getAsJsonObject(), "station_name");
            if (name.equals(r.s("station_cd")) || str(stations.get(i).getAsJsonObject(), "station_cd").equals(r.s("station_cd"))) from = i;
            if (name.equals(r.s("station_name"))) to = i;
        }
        JsonObject o = Req.ok(null);
        o.addProperty("status", 200);
        if (from < 0 || to < 0) {
            o.addProperty("err_cd", "1");
            o.addProperty("keiro", "");
            o.addProperty("koutu_kingaku", 0);
            return o;
        }
        o.addProperty("err_cd", "0");
        o.addProperty("keiro", str(stations.get(from).getAsJsonObject(), "station_name") + "駅 → " + str(stations.get(to).getAsJsonObject(), "station_name") + "駅");
        o.addProperty("koutu_kingaku", 160 + 30 * Math.abs(from - to));
        return o;
    }

    private static Object apply(Req r) {
        JsonObject s = r.staff();
        if (s == null) return Req.authError();
        JsonObject job = Work.job(r.st, r.p("kyujin_no"), r.p("eda_ban"));
        if (job == null) return Req.fail(310, "しごとが見つかりません。");
        if (Work.assignment(r.st, str(s, "staff_cd"), job) != null) return Req.fail(310, "既に応募済みです。");
        if (Work.placesLeft(r.st, job) == 0 || str(job, "kinmu_day").compareTo(r.st.today.toString()) < 0) {
            return Req.fail(310, "募集は締め切られました。");
        }
        for (JsonObject a : Work.assignments(r.st, str(s, "staff_cd"))) {
            if (str(Work.jobOf(r.st, a), "kinmu_day").equals(str(job, "kinmu_day"))) return Req.fail(310, "同じ日に別のしごとが入っています。");
        }
        JsonObject a = new JsonObject();
        a.addProperty("syoukai_no", String.valueOf(r.st.newNo()));
        a.addProperty("staff_cd", str(s, "staff_cd"));
        a.addProperty("kyujin_no", str(job, "kyujin_no"));
        a.addProperty("eda_ban", str(job, "eda_ban"));
        a.addProperty("mei_no", str(job, "mei_no"));
        a.addProperty("syugyo_kbn", "0");
        a.addProperty("keiro", r.s("keiro"));
        if (r.s("koutu_kingaku").matches("\\d+")) a.addProperty("koutu_kingaku", Integer.parseInt(r.s("koutu_kingaku")));
        r.st.list("syoukai").add(a);
        r.st.log("staff " + str(s, "staff_cd") + " applied to " + Work.key(job) + " as " + str(a, "syoukai_no"));
        return Req.ok(null);
    }

    private static Object watch(Req r, boolean add) {
        JsonObject s = r.staff();
        if (s == null) return Req.authError();
        JsonObject job = Work.job(r.st, r.p("kyujin_no"), r.p("eda_ban"));
        if (job == null) return Req.fail(310, "しごとが見つかりません。");
        if (!s.has("watch")) s.add("watch", new JsonArray());
        JsonArray w = s.getAsJsonArray("watch");
        com.google.gson.JsonPrimitive k = new com.google.gson.JsonPrimitive(Work.key(job));
        w.remove(k);
        if (add) w.add(k);
        return Req.ok(null);
    }

    // The job's QR code is "QR-<kyujin_no>-<eda_ban>"; the first scan clocks in, the second out
    private static Object clock(Req r) {
        JsonObject s = r.staff();
        JsonObject a = Work.syoukai(r.st, r.p("syoukai_no"));
        if (s == null) return Req.authError();
        if (a == null || !str(a, "staff_cd").equals(str(s, "staff_cd"))) return Req.fail(310, "しごとが見つかりません。");
        JsonObject job = Work.jobOf(r.st, a);
        if (!("QR-" + Work.key(job)).equals(r.s("qr_value").trim())) return Req.fail(310, "QRコードが違います。");
        if (!str(job, "kinmu_day").equals(r.st.today.toString())) return Req.fail(310, "勤務日ではありません。");
        String now = LocalTime.now().withSecond(0).withNano(0).toString();
        switch (str(a, "syugyo_kbn")) {
            case "0" -> {
                a.addProperty("syugyo_kbn", "1");
                a.addProperty("start_time_dakoku", now);
            }
            case "1" -> {
                a.addProperty("syugyo_kbn", "2");
                a.addProperty("end_time_dakoku", now);
            }
            default -> {
                return Req.fail(310, "打刻済みです。");
            }
        }
        r.st.log("staff " + str(s, "staff_cd") + " clock " + str(a, "syugyo_kbn") + " at " + now + " for " + str(a, "syoukai_no"));
        return Req.ok(null);
    }

    /** The contract terms of a job (shown by ApprovalFragment and written into the PDF). */
    static JsonObject terms(Req r, JsonObject job) {
        JsonObject row = Work.jobRow(r, job, r.staff());
        JsonObject d = Req.pick(row, "tok_name", "kinmu_day_d", "start_time", "end_time", "break_tuu_time", "break_sin_time",
                "zan_time_ck", "zan_time", "genba_name", "addr1", "addr2", "sagyonaiyou", "jikyu_kingaku", "koutu_kingaku", "shiharai_day");
        int wage = num(job, "jikyu_kingaku");
        d.addProperty("koyou_kikan_memo", str(row, "kinmu_day") + "（1日）");
        d.addProperty("jikangaikinmu_memo", "原則なし（発生時は1日8時間を超える分を25%増し）");
        d.addProperty("kyujitu_memo", "勤務日以外");
        d.addProperty("zan_jikyu_kingaku", wage * 125 / 100);
        d.addProperty("sin_jikyu_kingaku", wage * 125 / 100);
        d.addProperty("sin_zan_jikyu_kingaku", wage * 150 / 100);
        d.addProperty("shiharai_memo", "勤務確定後、アプリから振込申請できます。");
        d.addProperty("taisyoku_memo", "期間満了により終了");
        d.addProperty("kaiko_memo", "就業規則による");
        d.addProperty("keiyaku_koushin_umu", "なし");
        d.addProperty("koushin_handan", "-");
        d.addProperty("bikou_memo", "");
        return d;
    }

    private static JsonObject contractJob(Req r) {
        JsonObject a = Work.syoukai(r.st, r.p("syoukai_no"));
        return a != null ? Work.jobOf(r.st, a) : Work.job(r.st, r.p("kyujin_no"), r.p("eda_ban"));
    }

    private static Object approval(Req r) {
        if (r.staff() == null) return Req.authError();
        JsonObject job = contractJob(r);
        return job == null ? Req.fail(310, "しごとが見つかりません。") : Req.ok(terms(r, job));
    }

    private static Object contractPdf(Req r) {
        JsonObject s = r.authed();
        JsonObject job = contractJob(r);
        if (s == null || job == null) return new StubServer.Raw(404, "text/plain", "no contract".getBytes());
        JsonObject t = terms(r, job);
        List<String> lines = new ArrayList<>();
        lines.add("Employment contract / conditions notice");
        lines.add("Staff: " + str(s, "staff_cd") + "   Job: " + Work.key(job) + "   Issued: " + LocalDateTime.now().withNano(0));
        for (String k : t.keySet()) lines.add(k + ": " + str(t, k));
        return Pdf.make(lines);
    }

    private static Object reviews(Req r) {
        if (r.staff() == null) return Req.authError();
        JsonArray rows = new JsonArray();
        int[] counts = new int[3];
        for (JsonElement e : r.st.list("reviews")) {
            JsonObject v = e.getAsJsonObject();
            if (!str(v, "tok_cd").equals(r.s("tok_cd"))) continue;
            counts[Math.min(2, num(v, "hyouka"))]++;
            rows.add(Req.pick(v, "syoukai_no", "staff_age", "staff_seibetu", "staff_hyouka_memo", "kyujin_no", "eda_ban"));
        }
        JsonObject d = new JsonObject();
        d.addProperty("hutu_count", counts[0]);
        d.addProperty("yoi_count", counts[1]);
        d.addProperty("warui_count", counts[2]);
        JsonObject o = Req.ok(d);
        o.add("data_list", rows);
        return o;
    }

    private static Object reportReview(Req r) {
        if (r.staff() == null) return Req.authError();
        if (r.s("comment").isBlank()) return Req.fail(310, "内容を入力してください。");
        JsonObject rep = new JsonObject();
        rep.addProperty("staff_cd", str(r.staff(), "staff_cd"));
        rep.addProperty("syoukai_no", r.s("syoukai_no"));
        rep.addProperty("comment", r.s("comment").trim());
        r.st.list("review_reports").add(rep);
        return Req.ok(null);
    }

    // nikotyan_cd: 1 good, 0 normal, 2 bad; one review per assignment (zan_no is the syoukai_no)
    private static Object writeReview(Req r) {
        JsonObject s = r.staff();
        if (s == null) return Req.authError();
        JsonObject job = Work.job(r.st, r.p("kyujin_no"), r.p("eda_ban"));
        String cd = r.s("nikotyan_cd");
        if (job == null || !cd.matches("[012]") || r.s("comment").length() > 200) return Req.fail(310, "評価を登録できません。");
        if (r.st.find("reviews", "syoukai_no", r.s("zan_no")) != null && !r.s("zan_no").isEmpty()) return Req.fail(310, "評価済みです。");
        JsonObject v = new JsonObject();
        v.addProperty("tok_cd", str(job, "tok_cd"));
        v.addProperty("syoukai_no", r.s("zan_no"));
        v.addProperty("kyujin_no", str(job, "kyujin_no"));
        v.addProperty("eda_ban", str(job, "eda_ban"));
        int age = java.time.Period.between(java.time.LocalDate.parse(str(s, "birth_day")), r.st.today).getYears();
        v.addProperty("staff_age", (age / 10 * 10) + "代");
        v.addProperty("staff_seibetu", "1".equals(str(s, "seibetu_cd")) ? "女性" : "男性");
        v.addProperty("hyouka", cd);
        v.addProperty("staff_hyouka_memo", r.s("comment").trim());
        r.st.list("reviews").add(v);
        return Req.ok(null);
    }
}
