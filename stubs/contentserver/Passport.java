package contentserver;

import static contentserver.ContentServer.*;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** The content server's account, registration, cloud-sync and feedback endpoints (state in memory). */
final class Passport {
    private Passport() {
    }

    // ------------------------------------------------------------------ login

    /** newlogin_url: username/password checked against the registered users; sets JSESSIONID and verifycode. */
    static Object login(Req r) {
        Map<String, Object> u = user(r.p("username"));
        if (u == null || !s(u, "password").equals(r.p("password")))
            return m("errType", "1", "errMsg", "用户名或密码错误", "errorCode", "1", "errorMsg", "用户名或密码错误");
        String sid = newSession(u);
        r.setCookies.add("JSESSIONID=" + sid);
        r.setCookies.add("verifycode=V" + sid);
        r.setCookies.add("uct=" + s(u, "id"));
        r.setCookies.add("userSeqId=" + s(u, "id"));
        String now = String.valueOf(System.currentTimeMillis() / 1000);
        return m("errType", "0", "errMsg", "成功", "errorCode", "0", "errorMsg", "成功", "user_seq_id", s(u, "id"),
                "usrid", s(u, "name"), "timestamp", now, "ticket", sid, "type", "0");
    }

    /** userinfo_url: method=user.getNickName (userid) or user.alterNickName (userid, nickname). */
    static Object userInfo(Req r) {
        Map<String, Object> u = userById(r.p("userid"));
        if (r.p("method").equals("user.alterNickName")) {
            if (u == null) return m("code", -100, "error", "not logged in");
            String nick = r.p("nickname").trim();
            if (nick.equals(s(u, "nickname"))) return m("code", -202, "error", "same nickname");
            if (nick.length() < 2 || nick.length() > 20) return m("code", -199, "error", "invalid nickname");
            synchronized (ContentServer.class) {
                if (nickTaken(nick)) return m("code", -203, "error", "nickname exists");
                u.put("nickname", nick);
            }
            return m("code", 0, "error", "");
        }
        if (u == null) return m("code", -100, "error", "no such user", "content", null);
        return m("code", 0, "error", "", "content", m("nickname", s(u, "nickname"), "userface", img("face" + s(u, "id"))));
    }

    private static boolean nickTaken(String nick) {
        for (Map<String, Object> u : allUsers()) if (nick.equals(s(u, "nickname"))) return true;
        return false;
    }

    static Object logout(Req r) {
        String sid = r.headers.getFirst("JSESSIONID") != null ? r.headers.getFirst("JSESSIONID") : r.p("cookie.JSESSIONID");
        Map<String, Object> u;
        synchronized (sessions()) {
            u = sid == null ? null : sessions().remove(sid);
        }
        if (u == null) return m("errType", "1", "errMsg", "未登录");
        return m("errType", "0", "errMsg", "成功", "usrid", s(u, "name"), "user_seq_id", s(u, "id"),
                "nicknm", s(u, "nickname"), "sso", new ArrayList<>(), "addOtherDomainCookieUrl", "",
                "timestamp", String.valueOf(System.currentTimeMillis() / 1000));
    }

    // ------------------------------------------------------------------ registration

    /** Image code: a placeholder picture with a session cookie. */
    static Object verifyCode(Req r) {
        r.setCookies.add("JSESSIONID=R" + nextId());
        return pngBytes();
    }

    /** smscode_url: "sends" a code for the mobile (its last six digits); ends with the status word. */
    static Object sms(Req r) {
        String mobile = r.p("mobile");
        if (r.p("verificationCode").isEmpty()) return "mobilecodeerror";
        if (!mobile.matches("1\\d{10}")) return "sendfailure";
        if (user(mobile) != null) return "registered";
        synchronized (smsCodes()) {
            smsCodes().put(mobile, mobile.substring(mobile.length() - 6));
        }
        return "success";
    }

    /** phonereg_url: mobile + the code sent to it + password. */
    static Object phoneReg(Req r) {
        String mobile = r.p("mobile");
        if (mobile.isEmpty()) return "mobilenull";
        if (r.p("passWd").isEmpty()) return "passwordnull";
        if (user(mobile) != null) return "registered";
        String code;
        synchronized (smsCodes()) {
            code = smsCodes().get(mobile);
        }
        if (code == null) return "timeout";
        if (!code.equals(r.p("verfiCode"))) return "error";
        addUser(mobile, r.p("passWd"), "用户" + mobile.substring(7));
        return "success";
    }

    /** newreg_url: e-mail registration; errtype 0 ok, 101 wrong image code. */
    static Object emailReg(Req r) {
        String mail = r.p("mailAdd");
        if (r.p("verificationCode").isEmpty()) return m("errtype", "101", "msg", "验证码错误");
        if (!mail.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return m("errtype", "1", "msg", "邮箱格式错误");
        if (r.p("passWd").length() < 6) return m("errtype", "2", "msg", "密码太短");
        if (user(mail) != null) return m("errtype", "3", "msg", "该邮箱已注册");
        Map<String, Object> u = addUser(mail, r.p("passWd"), mail.substring(0, mail.indexOf('@')));
        return m("errtype", "0", "msg", "注册成功", "seqId", s(u, "id"), "email", mail, "usrid", mail,
                "addons", r.p("addons"), "timestamp", String.valueOf(System.currentTimeMillis() / 1000));
    }

    // ------------------------------------------------------------------ cloud sync

    private static String uid(Map<String, Object> d, String key) {
        String id = s(d, key);
        return userById(id) == null ? null : id;
    }

    /** Removes a user's entries whose field equals value (all of them when field is null). */
    private static int remove(List<Map<String, Object>> list, String field, String value) {
        synchronized (list) {
            int before = list.size();
            list.removeIf(e -> field == null || s(e, field).equals(value));
            return before - list.size();
        }
    }

    /** record_sync_url: play history, selected by the form field method. */
    static Object record(Req r) {
        Map<String, Object> d = r.data();
        String uid = uid(d, "uid"), method = r.p("method"), vid = s(d, "vid");
        if (uid == null) return m("code", -1, "error", "no such user");
        List<Map<String, Object>> list = bucket("record", uid);
        switch (method) {
            case "video.setVideoRecord":
            case "video.setVideoPosition": {
                Map<String, Object> v = video(vid);
                Map<String, Object> old = null;
                synchronized (list) {
                    for (Map<String, Object> e : list) if (s(e, "vid").equals(vid)) old = e;
                    if (old == null && method.equals("video.setVideoPosition")) return m("code", -2, "error", "no record");
                    if (old != null) list.remove(old);
                    Map<String, Object> e = old != null ? old : m("uid", uid, "vid", vid, "v_id", String.valueOf(nextId()),
                            "title", v == null ? vid : s(v, "t"), "videoimg", img(vid),
                            "length", v == null ? "0" : String.valueOf(v.get("len")), "position", "0", "client", r.p("client"));
                    for (String k : new String[]{"vsetid", "cid", "pageurl", "playtime", "ip", "clienttype", "position"})
                        if (d.containsKey(k)) e.put(k, s(d, k));
                    list.add(0, e);
                }
                return m("code", 0, "error", "");
            }
            case "video.delVideoRecord":
                return m("code", remove(list, "vid", vid) > 0 ? 0 : -2, "error", "");
            case "video.delUserVideoRecordList":
                remove(list, null, null);
                return m("code", 0, "error", "");
            case "video.getVideoRecord":
                synchronized (list) {
                    for (Map<String, Object> e : list)
                        if (s(e, "vid").equals(vid)) return m("code", 0, "content", s(e, "position"), "error", "");
                }
                return m("code", -2, "content", "", "error", "no record");
            case "videoformobile.getUserVideoRecordList":
                synchronized (list) {
                    return m("code", 0, "error", "", "list", page(new ArrayList<>(list),
                            parse(s(d, "pageno"), 1), parse(s(d, "pagesize"), 20)));
                }
            default:
                return null;
        }
    }

    private static int parse(String v, int dflt) {
        return (int) Handlers.parseLong(v, dflt);
    }

    /** collect_sync_url/{addCollection|delCollect|clearAll|getCollect}: favourites by collect_type. */
    static Object collect(Req r) {
        Map<String, Object> d = r.data();
        String uid = uid(d, "user_id"), type = s(d, "collect_type");
        if (uid == null) return m("status", "failed", "msg", "no such user");
        List<Map<String, Object>> list = bucket("collect", uid);
        switch (r.tail) {
            case "addCollection": {
                remove(list, "object_id", s(d, "object_id"));
                String id = String.valueOf(nextId());
                list.add(0, m("id", id, "user_id", uid, "collect_type", type, "collect_date", s(d, "collect_date"),
                        "field", s(d, "field"), "object_id", s(d, "object_id"), "object_logo", s(d, "object_logo"),
                        "object_title", s(d, "object_title"), "object_type", s(d, "object_type"),
                        "object_url", s(d, "object_url"), "product", s(d, "product"), "source_type", s(d, "source"),
                        "video_pid", s(d, "object_id")));
                return m("status", "success", "msg", "成功", "collect_id", id);
            }
            case "delCollect":
                return remove(list, "id", s(d, "collect_id")) > 0 ? m("status", "success", "msg", "成功")
                        : m("status", "failed", "msg", "no such collection");
            case "clearAll":
                synchronized (list) {
                    list.removeIf(e -> type.isEmpty() || s(e, "collect_type").equals(type));
                }
                return m("status", "success", "msg", "成功");
            case "getCollect": {
                List<Map<String, Object>> of = new ArrayList<>();
                synchronized (list) {
                    for (Map<String, Object> e : list) if (type.isEmpty() || s(e, "collect_type").equals(type)) of.add(e);
                }
                int p = parse(s(d, "pagenum"), 1), n = parse(s(d, "pagesize"), 20);
                return m("status", "success", "msg", "", "page", p, "pagesize", n, "total", of.size(), "data", page(of, p, n));
            }
            default:
                return null;
        }
    }

    /** yuyue_sync_url/{addEPGSubscribe|delEPGSubscribe|clearEPGAll|getEPGSubscribe}: programme reservations. */
    static Object yuyue(Req r) {
        Map<String, Object> d = r.data();
        String uid = uid(d, "user_id");
        if (uid == null) return m("status", "failed", "msg", "no such user");
        List<Map<String, Object>> list = bucket("yuyue", uid);
        switch (r.tail) {
            case "addEPGSubscribe": {
                long id = nextId();
                synchronized (list) {
                    list.removeIf(e -> s(e, "epg_channe_id").equals(s(d, "epg_channe_id")) && s(e, "item_begin").equals(s(d, "item_begin")));
                    list.add(m("id", String.valueOf(id), "user_id", uid, "epg_channe_id", s(d, "epg_channe_id"),
                            "epg_channe_name", s(d, "epg_channe_name"), "epg_subscribe_date", s(d, "epg_subscribe_date"),
                            "item_begin", s(d, "item_begin"), "item_end", s(d, "item_end"), "item_title", s(d, "item_title"),
                            "live_url", "", "object_url", s(d, "object_url"), "product", s(d, "product"), "source", s(d, "source")));
                    list.sort((a, b) -> Long.compare(Handlers.parseLong(s(a, "item_begin"), 0), Handlers.parseLong(s(b, "item_begin"), 0)));
                }
                return m("status", "success", "msg", "成功", "epg_subscribe_id", id);
            }
            case "delEPGSubscribe":
                return remove(list, "id", s(d, "epg_subscribe_id")) > 0 ? m("status", "success", "msg", "成功")
                        : m("status", "failed", "msg", "no such reservation");
            case "clearEPGAll":
                remove(list, null, null);
                return m("status", "success", "msg", "成功");
            case "getEPGSubscribe": {
                int p = parse(s(d, "pagenum"), 1), n = parse(s(d, "pagesize"), 20);
                synchronized (list) {
                    return m("status", "success", "total", list.size(), "page", p, "pagesize", n,
                            "data", page(new ArrayList<>(list), p, n));
                }
            }
            default:
                return null;
        }
    }

    // ------------------------------------------------------------------ feedback

    /** feedback_post_url: kept in memory; needs a content. */
    static Object feedbackPost(Req r) {
        String content = dec(r.p("content")).trim();
        if (content.isEmpty()) return m("code", "1", "desc", "内容为空");
        Map<String, Object> entry = m("time", System.currentTimeMillis());
        entry.putAll(Collections.<String, Object>unmodifiableMap(r.q));
        entry.put("content", content);
        synchronized (feedback()) {
            feedback().add(entry);
        }
        return m("code", "0", "desc", "成功", "errtype", "0");
    }
}
