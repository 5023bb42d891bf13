// Stand-in for the app's own server: registration requests (api.md B) and the master lists.
package stubserver;

import com.google.gson.JsonObject;

import java.security.SecureRandom;

import static stubserver.Req.str;

final class RegisterApi {
    private static final SecureRandom RANDOM = new SecureRandom();

    private RegisterApi() {
    }

    static void install(StubServer s) {
        s.register("setVerifySmsCode", r -> sms(r, false));
        s.register("setCheckIdStatus", RegisterApi::checkIdStatus);
        s.register("setDoubleCheckProfile", r -> doubleCheck(r, st -> str(st, "tel").equals(r.s("tel"))
                && str(st, "sei").equals(r.s("sei").trim()) && str(st, "mei").equals(r.s("mei").trim())));
        s.register("setDoubleCheckTel", r -> doubleCheck(r, st -> str(st, "tel").equals(r.s("tel"))
                && str(st, "birth_day").equals(r.s("year") + "-" + r.s("month") + "-" + r.s("day"))));
        s.register("setDoubleCheckEmail", r -> doubleCheck(r, st -> str(st, "keitai_mail").equalsIgnoreCase(r.s("email", "keitai_mail").trim())));
        s.register("prepareStaffRegister", RegisterApi::register);
        s.register("getStaffJobList", r -> Req.okList(r.st.list("syokugyo").deepCopy()));
        s.register("prepareSyokugyoList", r -> Req.okList(r.st.list("syokugyo").deepCopy()));
        s.register("getEngageReasonList", r -> Req.okList(r.st.list("engage_reasons").deepCopy()));
        s.register("getAreaList", r -> Req.okList(r.st.list("areas").deepCopy()));
        s.register("getVisaList", r -> Req.okList(r.st.list("visas").deepCopy()));
    }

    /**
     * tel alone: makes a 6-digit code, keeps it and "sends" it (the log stands for the SMS gateway).
     * tel + auth_code: checks the code; for a profile change the staff's tel then becomes this one.
     */
    static Object sms(Req r, boolean profileChange) {
        String tel = r.s("tel").replace("-", "").trim();
        if (!tel.matches("0\\d{9,10}")) return Req.fail(310, "電話番号が正しくありません。");
        JsonObject staff = profileChange ? r.staff() : null;
        if (profileChange && staff == null) return Req.authError();
        String code = r.p("auth_code");
        if (code == null) {
            if (profileChange && telOwner(r.st, tel) != null) return Req.fail(310, "この電話番号は登録済みです。");
            String made = String.format("%06d", RANDOM.nextInt(1_000_000));
            r.st.smsCodes.put(tel, made);
            r.st.log("SMS to " + tel + ": code " + made);
            JsonObject o = Req.ok(null);
            o.addProperty("verification_id", Integer.toHexString(tel.hashCode()) + Integer.toHexString(made.hashCode()));
            return o;
        }
        if (!code.trim().equals(r.st.smsCodes.get(tel))) return Req.fail(310, "認証コードが正しくありません。");
        r.st.smsCodes.remove(tel);
        r.st.smsVerified.add(tel);
        if (profileChange) staff.addProperty("tel", tel);
        return Req.ok(null);
    }

    static JsonObject telOwner(State st, String tel) {
        for (JsonObject s : st.staff.values()) if (!s.has("taikai") && str(s, "tel").equals(tel)) return s;
        return null;
    }

    // next "prof": the identity check (eKYC, a web site that can't be had; seed table "ekyc") has this tel's data
    private static Object checkIdStatus(Req r) {
        JsonObject id = r.st.find("ekyc", "tel", r.s("tel").replace("-", ""));
        JsonObject d = new JsonObject();
        if (id == null) {
            d.addProperty("next", "ekyc");
            return Req.ok(d);
        }
        d = Req.pick(id, "staff_name1", "staff_name2", "seibetu_cd", "zip", "addr1", "addr2", "zairyu_cd");
        String birth = str(id, "birth_day");
        d.addProperty("year", birth.substring(0, 4));
        d.addProperty("month", birth.substring(5, 7));
        d.addProperty("day", birth.substring(8, 10));
        d.addProperty("next", "prof");
        return Req.ok(d);
    }

    // ck 0 (with a reason) when an existing staff matches
    private static Object doubleCheck(Req r, java.util.function.Predicate<JsonObject> same) {
        JsonObject d = new JsonObject();
        d.addProperty("ck", 1);
        d.addProperty("reason", "");
        for (JsonObject s : r.st.staff.values()) {
            if (!s.has("taikai") && same.test(s)) {
                d.addProperty("ck", 0);
                d.addProperty("reason", "既にご登録があります。ログインしてご利用ください。");
            }
        }
        return Req.ok(d);
    }

    /** A new staff from the registration form; the new staff_cd is answered in message_list.staff_cd. */
    private static Object register(Req r) {
        String tel = r.s("tel").replace("-", "").trim();
        String sei = r.s("staff_name1", "sei").trim(), mei = r.s("staff_name2", "mei").trim();
        String birth = r.s("birth_day").trim().replace('/', '-');
        String password = r.s("web_password", "password");
        if (sei.isEmpty() || mei.isEmpty() || !birth.matches("\\d{4}-\\d{2}-\\d{2}") || password.isEmpty()) {
            return Req.fail(310, "必須項目が入力されていません。");
        }
        if (!r.st.smsVerified.contains(tel)) return Req.fail(310, "電話番号が認証されていません。");
        if (telOwner(r.st, tel) != null) return Req.fail(310, "この電話番号は登録済みです。");
        if (r.st.find("areas", "br_cd", r.s("br_cd")) == null) return Req.fail(310, "エリアを選択してください。");
        String cd = r.st.newStaffCd();
        JsonObject s = new JsonObject();
        s.addProperty("staff_cd", cd);
        s.addProperty("web_password", password);
        s.addProperty("sei", sei);
        s.addProperty("mei", mei);
        s.addProperty("sei_kana", r.s("staff_kana1", "sei_kana").trim());
        s.addProperty("mei_kana", r.s("staff_kana2", "mei_kana").trim());
        s.addProperty("birth_day", birth);
        s.addProperty("seibetu_cd", r.s("seibetu_cd"));
        s.addProperty("tel", tel);
        s.addProperty("keitai_mail", r.s("keitai_mail"));
        s.addProperty("mail_ninsyo_flg", 0);
        s.addProperty("zip", r.s("zip").replace("-", ""));
        s.addProperty("addr1", r.s("addr1"));
        s.addProperty("addr2", r.s("addr2"));
        s.addProperty("br_cd", r.s("br_cd"));
        JsonObject station = r.st.find("stations", "station_cd", r.s("station_cd"));
        s.addProperty("station_cd", station == null ? "" : str(station, "station_cd"));
        s.addProperty("station_name", station == null ? r.s("station_name") : str(station, "station_name"));
        for (String k : new String[]{"bank_cd", "bank_name", "bank_br_cd", "bank_br_name", "kouza_syu_cd", "kouza_ban"}) s.addProperty(k, "");
        s.addProperty("kouza_henkou_flg", "0");
        s.addProperty("syokugyo_cd", r.s("syokugyo_cd"));
        s.addProperty("oubo_douki_cd", r.s("oubo_douki_cd"));
        s.addProperty("zairyu_cd", r.s("zairyu_cd"));
        s.addProperty("first_help_kbn", 0);
        s.addProperty("terms_accept_flg", 1);
        s.addProperty("penalty_pt_now", "0");
        s.addProperty("push_tuuti_kbn", "1");
        s.addProperty("syoukai_match_mail", "1");
        r.st.staff.put(cd, s);
        r.st.log("registered staff " + cd + " (" + sei + " " + mei + ")");
        JsonObject o = Req.ok(null);
        o.getAsJsonObject("message_list").addProperty("staff_cd", cd);
        return o;
    }
}
