// Stand-in for the app's own server: notices, news, FAQ and inquiries (api.md H).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import static stubserver.Req.str;

final class MyPageApi {
    private MyPageApi() {
    }

    static void install(StubServer s) {
        s.register("getNotice", MyPageApi::notices);
        s.register("getNoticeDetail", MyPageApi::notice);
        s.register("getWhatsNew", MyPageApi::news);
        s.register("getWhatsNewDetail", MyPageApi::newsItem);
        s.register("prepareFaqTitleList", r -> Req.okList(r.st.list("faq_titles").deepCopy()));
        s.register("prepareFaqList", MyPageApi::faqList);
        s.register("prepareFaqDetail", MyPageApi::faqDetail);
        s.register("getInquiryCodeList", r -> Req.okList(r.st.list("inquiry_codes").deepCopy()));
        s.register("sendInquiry", MyPageApi::inquiry);
    }

    private static boolean forStaff(JsonObject notice, JsonObject s) {
        return str(notice, "staff_cd").isEmpty() || str(notice, "staff_cd").equals(str(s, "staff_cd"));
    }

    // The staff's notices, newest first; kidoku_flg 1 once its detail was read
    private static Object notices(Req r) {
        JsonObject s = r.authed();
        if (s == null) return Req.authError();
        JsonArray read = s.has("read") ? s.getAsJsonArray("read") : new JsonArray();
        JsonArray out = new JsonArray();
        for (JsonElement e : r.st.list("notices")) {
            JsonObject n = e.getAsJsonObject();
            if (!forStaff(n, s)) continue;
            JsonObject row = Req.pick(n, "seq_no", "tuuti_title");
            row.addProperty("tuuti_time", Work.ymd(str(n, "kinmu_day")) + " 10:00");
            row.addProperty("kidoku_flg", read.contains(new JsonPrimitive(str(n, "seq_no"))) ? 1 : 0);
            out.add(row);
        }
        return Req.okList(newestFirst(out, "tuuti_time"));
    }

    private static Object notice(Req r) {
        JsonObject s = r.authed();
        if (s == null) return Req.authError();
        JsonObject n = r.st.find("notices", "seq_no", r.s("seq_no"));
        if (n == null || !forStaff(n, s)) return Req.fail(310, "お知らせが見つかりません。");
        if (!s.has("read")) s.add("read", new JsonArray());
        JsonPrimitive seq = new JsonPrimitive(str(n, "seq_no"));
        if (!s.getAsJsonArray("read").contains(seq)) s.getAsJsonArray("read").add(seq);
        return Req.ok(Req.pick(n, "tuuti_title", "tuuti_url", "tuuti_message"));
    }

    private static Object news(Req r) {
        if (r.authed() == null) return Req.authError();
        JsonArray out = new JsonArray();
        for (JsonElement e : r.st.list("news")) {
            JsonObject n = e.getAsJsonObject();
            JsonObject row = Req.pick(n, "news_no", "news_title");
            row.addProperty("update_time", Work.ymd(str(n, "kinmu_day")));
            out.add(row);
        }
        return Req.okList(newestFirst(out, "update_time"));
    }

    private static Object newsItem(Req r) {
        if (r.authed() == null) return Req.authError();
        JsonObject n = r.st.find("news", "news_no", r.s("news_no"));
        return n == null ? Req.fail(310, "お知らせが見つかりません。") : Req.ok(Req.pick(n, "news_title", "news_memo"));
    }

    private static JsonArray newestFirst(JsonArray rows, String key) {
        java.util.List<JsonElement> list = rows.asList();
        list.sort((a, b) -> str(b.getAsJsonObject(), key).compareTo(str(a.getAsJsonObject(), key)));
        return rows;
    }

    private static Object faqList(Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : r.st.list("faq")) {
            if (str(e.getAsJsonObject(), "qa_title_cd").equals(r.s("qa_title_cd"))) out.add(e.deepCopy());
        }
        return Req.okList(out);
    }

    // Counts how often each answer was opened
    private static Object faqDetail(Req r) {
        JsonObject q = r.st.find("faq", "qa_contents_cd", r.s("qa_contents_cd"));
        if (q == null) return Req.fail(310, "FAQが見つかりません。");
        q.addProperty("views", Req.num(q, "views") + 1);
        return Req.ok(Req.pick(q, "qa_title_cd", "qa_contents_cd", "qa_question", "qa_answer"));
    }

    private static Object inquiry(Req r) {
        JsonObject s = r.authed();
        if (s == null) return Req.authError();
        if (r.s("contact_memo").isBlank() || r.st.find("inquiry_codes", "contact_title_cd", r.s("contact_title_cd")) == null) {
            return Req.fail(220, "必須項目が入力されていません。");
        }
        JsonObject q = new JsonObject();
        q.addProperty("staff_cd", str(s, "staff_cd"));
        q.addProperty("contact_title_cd", r.s("contact_title_cd"));
        q.addProperty("contact_memo", r.s("contact_memo"));
        q.addProperty("reply_to", str(s, "keitai_mail"));
        r.st.list("inquiries").add(q);
        r.st.log("inquiry from " + str(s, "staff_cd") + ": " + r.s("contact_memo"));
        return Req.ok(null);
    }
}
