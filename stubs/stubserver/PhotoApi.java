// Stand-in for the app's own server: identity-document photo requests (api.md D).
package stubserver;

import com.google.gson.JsonObject;

import java.util.Base64;

import static stubserver.Req.str;

final class PhotoApi {
    private PhotoApi() {
    }

    static void install(StubServer s) {
        s.register("preparePhotoGet", PhotoApi::get);
        s.register("preparePhotoUpload", r -> upload(r, r.s("base64", "image_data"), null));
        s.register("prepareBundlePhotoUpload", r -> upload(r, r.s("base64_fore"), r.s("base64_back")));
    }

    // kind: 1 ID card, 2 portrait, 3 bank card; side (photo_no): 1 front, 2 back
    private static int kind(Req r) {
        return Integer.parseInt(r.s("photo_kbn", "kbn").isEmpty() ? "0" : r.s("photo_kbn", "kbn"));
    }

    private static Object get(Req r) {
        JsonObject s = r.staff();
        if (s == null) return Req.authError();
        String side = r.s("photo_no");
        String img = r.st.photo(str(s, "staff_cd"), kind(r), side.isEmpty() ? 1 : Integer.parseInt(side));
        if (img == null) return Req.fail(320, "画像が登録されていません。");
        JsonObject d = new JsonObject();
        d.addProperty("image_data", img);
        return Req.ok(d);
    }

    // Keeps each image by staff, kind and side; a bank card sent in the change flow (henkou "1") marks the account change pending
    private static Object upload(Req r, String fore, String back) {
        JsonObject s = r.staff();
        if (s == null) return Req.authError();
        int kind = kind(r);
        if (kind < 1 || kind > 3 || !isImage(fore) || (back != null && !back.isEmpty() && !isImage(back))) {
            return Req.fail(310, "画像を登録できませんでした。");
        }
        String cd = str(s, "staff_cd");
        String side = r.s("photo_no");
        r.st.photos.put(cd + ":" + kind + ":" + (back == null && !side.isEmpty() ? side : "1"), fore);
        if (back != null && !back.isEmpty()) r.st.photos.put(cd + ":" + kind + ":2", back);
        if (kind == 3 && "1".equals(r.p("henkou"))) s.addProperty("kouza_henkou_flg", "1");
        r.st.log("photo " + cd + " kind " + kind + " stored");
        return Req.ok(null);
    }

    private static boolean isImage(String b64) {
        try {
            return !b64.isEmpty() && Base64.getMimeDecoder().decode(b64).length > 0;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
