// Stand-in for the app's own server: session, login, password/ID recovery and profile requests (api.md A, C).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.UUID;

import static stubserver.Req.num;
import static stubserver.Req.str;

final class AccountApi {
    private AccountApi() {
    }

    static void install(StubServer s) {
        s.register("setStatusCheckWithCallback", AccountApi::statusCheck);
        s.register("setStatusCheck", AccountApi::statusCheck);
        s.register("setStatusCheckByView", AccountApi::statusCheck);
        s.register("setLogin", AccountApi::login);
        s.register("setFirstCheck", AccountApi::firstCheck);
        s.register("prepareProfile", r -> r.staff() == null ? Req.authError() : Req.ok(profile(r.st, r.staff())));
        s.register("setForgetPass", AccountApi::forgetPass);
        s.register("setForgetId", AccountApi::forgetId);
        s.register("logoutLog", AccountApi::logoutLog);
        s.register("setRequireTermsAccept", AccountApi::termsAccept);
        s.register("prepareProfileUpdate", AccountApi::profileUpdate);
        s.register("setProfileVerifySmsCode", r -> RegisterApi.sms(r, true));
        s.register("prepareConfirmMail", AccountApi::confirmMail);
        s.register("confirmMail", AccountApi::mailConfirmed);
        s.register("setFirstPass", AccountApi::firstPass);
        s.register("updateJob", r -> update(r, "syokugyo_cd", "syokugyo"));
        s.register("updateArea", r -> update(r, "br_cd", "areas"));
        s.register("updateStation", AccountApi::updateStation);
        s.register("getStationList", AccountApi::stationList);
        s.register("getMyPage", AccountApi::myPage);
        s.register("prepareSubscribeCheck", AccountApi::subscribeCheck);
        s.register("prepareUnsubscribe", AccountApi::unsubscribe);
    }

    /** 1 while the ID card front or the portrait is missing (the app then asks for documents). */
    static int photoCk(State st, String staffCd) {
        return st.photo(staffCd, 1, 1) == null || st.photo(staffCd, 2, 1) == null ? 1 : 0;
    }

    private static Object statusCheck(Req r) {
        if (r.st.maintenance) return Req.fail(510, "メンテナンス中です");
        JsonObject s = r.staff();
        if (s == null) return Req.authError();
        JsonObject d = Req.pick(s, "mail_ninsyo_flg", "first_help_kbn", "terms_accept_flg");
        d.addProperty("photo_ck", photoCk(r.st, str(s, "staff_cd")));
        return Req.ok(d);
    }

    private static Object login(Req r) {
        JsonObject s = r.staff();
        if (s == null || !str(s, "web_password").equals(r.s("web_password"))) {
            return Req.fail(610, "IDまたはパスワードが正しくありません。");
        }
        String session = UUID.randomUUID().toString().replace("-", "");
        r.st.sessions.put(session, str(s, "staff_cd"));
        JsonObject o = Req.ok(null);
        o.addProperty("url", "https://jobsite.example/mypage/?staff_cd=" + str(s, "staff_cd"));
        o.addProperty("session_name", "STUBSESSID");
        o.addProperty("session_id", session);
        o.addProperty("first_help_kbn", num(s, "first_help_kbn"));
        return o;
    }

    // Which screen follows login: the terms while they are not accepted, else the main screen
    private static Object firstCheck(Req r) {
        JsonObject s = r.staff();
        // the first check follows a login: a staff without a session is not let in
        if (s == null || !r.st.sessions.containsValue(str(s, "staff_cd"))) return Req.authError();
        JsonObject d = Req.pick(s, "terms_accept_flg", "first_help_kbn");
        d.addProperty("next", num(s, "terms_accept_flg") == 1 ? "main" : "terms");
        d.addProperty("photo_ck", photoCk(r.st, str(s, "staff_cd")));
        return Req.ok(d);
    }

    /** The profile as prepareProfile answers it (the union of the fields its callers read). */
    static JsonObject profile(State st, JsonObject s) {
        JsonObject d = Req.pick(s, "staff_cd", "tel", "seibetu_cd", "zip", "addr1", "addr2", "zairyu_cd", "syokugyo_cd",
                "keitai_mail", "br_cd", "station_cd", "kouza_henkou_flg", "bank_cd", "bank_name", "bank_br_cd", "bank_br_name",
                "kouza_syu_cd", "kouza_ban", "syoukai_match_mail", "push_tuuti_kbn");
        d.addProperty("staff_name", str(s, "sei") + "　" + str(s, "mei"));
        d.addProperty("staff_kana", str(s, "sei_kana") + "　" + str(s, "mei_kana"));
        String birth = str(s, "birth_day");
        d.addProperty("birth_day", birth + " 12:00:00.000");
        d.addProperty("birth_day_d", birth.substring(0, 4) + "年" + birth.substring(5, 7) + "月" + birth.substring(8, 10) + "日");
        JsonObject area = st.find("areas", "br_cd", str(s, "br_cd"));
        d.addProperty("br_name", area == null ? "" : str(area, "br_name"));
        d.addProperty("station_name_mobile", str(s, "station_name"));
        String cd = str(s, "staff_cd");
        d.addProperty("approval_ck", photoCk(st, cd) == 0 ? "1" : "0");
        for (int k = 1; k <= 3; k++) d.addProperty("photo_skip" + k + "_kbn", st.photo(cd, k, 1) == null ? "1" : "0");
        return d;
    }

    // birth_day arrives as yyyy/MM/dd; the state keeps yyyy-MM-dd
    private static boolean sameBirthDay(JsonObject s, String sent) {
        return !sent.isEmpty() && str(s, "birth_day").equals(sent.trim().replace('/', '-'));
    }

    // ck_kbn "1": by tel, else by mail; the password goes to that contact (the log stands for it)
    private static Object forgetPass(Req r) {
        JsonObject s = r.staff();
        boolean byTel = "1".equals(r.p("ck_kbn"));
        if (s == null || !sameBirthDay(s, r.s("birth_day"))
                || (byTel ? !str(s, "tel").equals(r.s("tel")) : !str(s, "keitai_mail").equalsIgnoreCase(r.s("keitai_mail")))) {
            return Req.fail(310, "入力内容に一致するスタッフが見つかりません。");
        }
        r.st.log((byTel ? "SMS to " + str(s, "tel") : "mail to " + str(s, "keitai_mail")) + ": password = " + str(s, "web_password"));
        return Req.ok(null);
    }

    private static Object forgetId(Req r) {
        boolean byTel = "1".equals(r.p("ck_kbn"));
        for (JsonObject s : r.st.staff.values()) {
            if (s.has("taikai") || !sameBirthDay(s, r.s("birth_day"))) continue;
            if (byTel ? str(s, "tel").equals(r.s("tel")) : str(s, "keitai_mail").equalsIgnoreCase(r.s("keitai_mail"))) {
                r.st.log((byTel ? "SMS to " + str(s, "tel") : "mail to " + str(s, "keitai_mail")) + ": ID = " + str(s, "staff_cd"));
                return Req.ok(null);
            }
        }
        return Req.fail(310, "入力内容に一致するスタッフが見つかりません。");
    }

    private static Object logoutLog(Req r) {
        JsonObject s = r.staff();
        if (s == null) return Req.authError();
        r.st.sessions.values().removeIf(cd -> cd.equals(str(s, "staff_cd")));
        r.st.log("logout " + str(s, "staff_cd"));
        return Req.ok(null);
    }

    private static Object termsAccept(Req r) {
        JsonObject s = r.staff();
        if (s == null) return Req.authError();
        s.addProperty("terms_accept_flg", "1".equals(r.p("flg")) ? 1 : 0);
        return Req.ok(null);
    }

    // (zip, addr1, addr2) changes the address; (new_tel, old_tel) changes the tel when old_tel is the current one
    private static Object profileUpdate(Req r) {
        JsonObject s = r.staff();
        if (s == null) return Req.authError();
        if (r.p("zip") != null) {
            if (r.s("zip").replace("-", "").length() != 7 || r.s("addr1").isBlank()) return Req.fail(310, "住所を入力してください。");
            s.addProperty("zip", r.s("zip").replace("-", ""));
            s.addProperty("addr1", r.s("addr1"));
            s.addProperty("addr2", r.s("addr2"));
        } else {
            if (!str(s, "tel").equals(r.s("old_tel")) || r.s("new_tel").isBlank()) return Req.fail(310, "電話番号が一致しません。");
            s.addProperty("tel", r.s("new_tel"));
        }
        return Req.ok(profile(r.st, s));
    }

    // A confirmation key is "mailed" (logged); confirmMail(key) then sets the address
    private static Object confirmMail(Req r) {
        JsonObject s = r.staff();
        String mail = r.s("new_email", "new_mail", "keitai_mail").trim();
        if (s == null) return Req.authError();
        if (!mail.matches("[^@\\s]+@[^@\\s]+")) return Req.fail(310, "メールアドレスが正しくありません。");
        String key = UUID.randomUUID().toString().replace("-", "");
        r.st.mailKeys.put(key, new String[]{str(s, "staff_cd"), mail});
        r.st.log("mail to " + mail + ": confirm with api/confirmMail key=" + key);
        JsonObject o = Req.ok(null);
        o.addProperty("ninsyo_key", key);
        return o;
    }

    private static Object mailConfirmed(Req r) {
        String[] pending = r.st.mailKeys.remove(r.s("key", "ninsyo_key"));
        JsonObject s = pending == null ? null : r.st.staff(pending[0]);
        if (s == null) return Req.fail(310, "確認キーが無効です。");
        s.addProperty("keitai_mail", pending[1]);
        s.addProperty("mail_ninsyo_flg", 1);
        return Req.ok(null);
    }

    private static Object firstPass(Req r) {
        JsonObject s = r.staff();
        if (s == null) return Req.authError();
        String p1 = r.s("pass1"), p2 = r.s("pass2");
        if (p1.length() < 4 || !p1.equals(p2)) return Req.fail(310, "パスワードが一致しません。");
        s.addProperty("web_password", p1);
        return Req.ok(null);
    }

    // updateJob / updateArea: the code must be one of the master list's
    private static Object update(Req r, String key, String list) {
        JsonObject s = r.authed();
        if (s == null) return Req.authError();
        JsonObject item = r.st.find(list, key, r.s(key));
        if (item == null) return Req.fail(310, "選択された項目がありません。");
        s.addProperty(key, r.s(key));
        r.st.log("staff " + str(s, "staff_cd") + " " + key + " = " + r.s(key));
        return Req.ok(null);
    }

    private static Object updateStation(Req r) {
        JsonObject s = r.staff();
        if (s == null) return Req.authError();
        JsonObject st = r.st.find("stations", "station_cd", r.s("station_cd"));
        if (st == null) return Req.fail(310, "駅が見つかりません。");
        s.addProperty("station_cd", str(st, "station_cd"));
        s.addProperty("station_name", str(st, "station_name"));
        return Req.ok(null);
    }

    // Stations whose name contains the word (all of them for an empty word)
    private static Object stationList(Req r) {
        String word = r.s("station_name", "word").trim();
        JsonArray out = new JsonArray();
        for (JsonElement e : r.st.list("stations")) {
            if (str(e.getAsJsonObject(), "station_name").contains(word)) out.add(e.deepCopy());
        }
        return out.isEmpty() ? Req.fail(320, "該当する駅がありません。") : Req.okList(out);
    }

    private static Object myPage(Req r) {
        JsonObject s = r.authed();
        if (s == null) return Req.authError();
        JsonObject d = Req.pick(s, "keitai_mail", "penalty_pt_now");
        d.addProperty("welpay_zandaka", String.valueOf(Work.zandaka(r.st, str(s, "staff_cd"))));
        d.addProperty("staff_name", str(s, "sei") + "　" + str(s, "mei"));
        d.addProperty("staff_kana", str(s, "sei_kana") + "　" + str(s, "mei_kana"));
        d.addProperty("photo_filename", r.st.photo(str(s, "staff_cd"), 2, 1) == null ? "" : "portrait_" + str(s, "staff_cd") + ".jpg");
        return Req.ok(d);
    }

    // chk 0: may withdraw; 1: a balance or a planned job remains
    private static int withdrawCheck(Req r, JsonObject s) {
        if (Work.zandaka(r.st, str(s, "staff_cd")) > 0) return 1;
        for (JsonObject a : Work.assignments(r.st, str(s, "staff_cd"))) {
            if ("0".equals(str(a, "syugyo_kbn")) || "1".equals(str(a, "syugyo_kbn"))) return 1;
        }
        return 0;
    }

    private static Object subscribeCheck(Req r) {
        JsonObject s = r.staff();
        if (s == null) return Req.authError();
        JsonObject d = new JsonObject();
        d.addProperty("chk", withdrawCheck(r, s));
        d.addProperty("zandaka", Work.zandaka(r.st, str(s, "staff_cd")));
        return Req.ok(d);
    }

    private static Object unsubscribe(Req r) {
        JsonObject s = r.staff();
        if (s == null) return Req.authError();
        if (withdrawCheck(r, s) != 0) return Req.fail(310, "残高または予定のしごとがあるため退会できません。");
        s.addProperty("taikai", 1);
        r.st.log("staff " + str(s, "staff_cd") + " withdrew");
        return Req.ok(null);
    }
}
