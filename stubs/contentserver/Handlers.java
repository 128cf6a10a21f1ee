package contentserver;

import static contentserver.ContentServer.*;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The content server's endpoints, each computed from the request over the catalogue. */
final class Handlers {
    private static final String A = "api.cbox.example", V = "vdn.cbox.example", P = "passport.cbox.example",
            S = "sync.cbox.example";
    /** Variant bandwidths of every HLS stream, and the live CDN suffix each is asked by. */
    private static final int[] RATES = {450000, 850000, 1200000};
    private static final int SEGMENTS = 6;

    private Handlers() {
    }

    static void register() {
        Route img = r -> pngBytes();
        on("img.cbox.example/", img);
        on("share.cbox.example/", r -> "<html><body>" + r.path + "</body></html>");
        on("mobile-config.example/json2015/other/mobileconfig/index.json", r -> config(false));
        on("serv.config.example/json/qita/yidongzhupeizhi/index.json", r -> config(true));
        on(A + "/version", Handlers::version);
        on(A + "/adstrategy", r -> m("cbox_ipad", adSlots(m("vodAdCall", new ArrayList<>(), "vodAdAfter", new ArrayList<>(),
                "liveAdCall", new ArrayList<>())), "cbox_apad", m("vodAdCall", new ArrayList<>(), "liveAdCall", new ArrayList<>())));
        on(A + "/ad/", Handlers::ad);
        // recommend tab
        on(A + "/recommend/index.json", r -> recommendIndex());
        on(A + "/recommend/list", Handlers::rightList);
        on(A + "/recommend/tab", Handlers::tab);
        on(A + "/recommend/filter", r -> m("data", filterGroups(inCategory(r.p("cid")))));
        on(A + "/special", Handlers::special);
        on(A + "/recommend/rank.json", r -> m("data", rank()));
        on(A + "/guess/", Handlers::guess);
        on(A + "/jctj.json", r -> m("data", m("title", "精彩推荐", "list", items(allVsets(), 8))));
        // live tab, EPG
        on(A + "/living", Handlers::living);
        on(A + "/epg", Handlers::epg);
        on(A + "/live/index.json", r -> liveIndex());
        on(A + "/live/channels", r -> m("data", m("items", channelItems(r.p("group")))));
        // video sets, columns
        on(A + "/vlist", Handlers::vlist);
        on(A + "/vset", Handlers::vset);
        on(A + "/lmlist", Handlers::lmlist);
        on(A + "/videoinfo", Handlers::videoInfo);
        on(A + "/lanmu/index.json", r -> m("data", m("title", "栏目", "filterUrl", api() + "/lanmu/filter",
                "lanmuCategory", new ArrayList<>(), "itemList", items(lanmus(), 100))));
        on(A + "/lanmu/filter", r -> m("data", Collections.singletonList(m("title", "分类", "order", "1", "type", "cid",
                "stype", "", "items", categoryFilters()))));
        Route columnSearch = Handlers::columnSearch;
        on(A + "/lanmu/search", columnSearch);
        on("api.lanmu.example/lanmu/columnSearch", columnSearch);
        on("api.media.example/lanmu/columnSearch", columnSearch);
        // interactive
        on(A + "/itv/list", Handlers::itvList);
        on(A + "/itv/chat/get", r -> itv(r.p("id")) == null ? null
                : m("data", m("app", "cbox", "itemid", r.p("id"), "title", s(itv(r.p("id")), "title"))));
        on(A + "/itv/comments", Handlers::comments);
        on(A + "/itv/channel", r -> channel(r.p("channel")) == null ? null : m("data", m("app", "cbox",
                "itemid", "live_" + r.p("channel"), "content", "", "program_type", "live", "sid", "",
                "topictitle", s(channel(r.p("channel")), "title"), "guest", new ArrayList<>())));
        on(A + "/itv/live", Handlers::itvLive);
        on(A + "/itv/mobile", Handlers::mobileLive);
        on(A + "/itv/count", Handlers::viewers);
        on(A + "/itv/stat/", Handlers::stat);
        on(A + "/itv/chatlist", Handlers::chatList);
        on(A + "/itv/post", Handlers::post);
        on(A + "/itv/agree", Handlers::agree);
        on(A + "/itv/messages", Handlers::messages);
        // search
        on(A + "/search/hotwords", r -> hotwords());
        on(A + "/search/suggest", Handlers::suggest);
        on(A + "/search/so", Handlers::so);
        on(A + "/search/sotv", r -> soTv(r.p("qtext")));
        on(A + "/search/sotj", r -> m("data", m("channelList", channelItems(""), "videoList", videoItems(4),
                "videosetList", items(allVsets(), 4))));
        // account
        on(P + "/login", Passport::login);
        on(P + "/userinfo", Passport::userInfo);
        on(P + "/logout", Passport::logout);
        on(P + "/verifycode", Passport::verifyCode);
        on(P + "/sms", Passport::sms);
        on(P + "/phonereg", Passport::phoneReg);
        on(P + "/emailreg", Passport::emailReg);
        on(S + "/record", Passport::record);
        on(S + "/collect/", Passport::collect);
        on(S + "/yuyue/", Passport::yuyue);
        on(A + "/feedback/types", r -> feedbackTypes(r.p("category")));
        on(A + "/feedback/post", Passport::feedbackPost);
        on(A + "/survey.json", r -> {
            Map<String, Object> survey = Json.map(cat().get("survey"));
            String page = "http://share.cbox.example/" + s(survey, "page");
            return m("data", m("title", s(survey, "title"), "isshow", s(survey, "isshow"), "padicon", img("survey"),
                    "padurl", page, "phoneicon", img("survey"), "phoneurl", page));
        });
        // play info and HLS
        on(V + "/vodvdn", Handlers::vodVdn);
        on(V + "/livevdn", Handlers::liveVdn);
        on(V + "/livestrategy", r -> liveStrategy());
        on(V + "/copyright", r -> channelIn(r.p("channel")) == null ? m("ack", "no")
                : m("ack", "yes", "public", "1", "copyright_url", ""));
        on(V + "/servertime", r -> "servertime={\"GT\":\"" + System.currentTimeMillis() + "\"}");
        on(V + "/hls/", Handlers::vodHls);
        on(V + "/live/", Handlers::liveHls);
        OldHandlers.register();
    }

    // ------------------------------------------------------------------ config, version

    private static Object config(boolean old) {
        Map<String, Object> all = new LinkedHashMap<>(Json.map(cat().get("config")));
        if (old) all.putAll(Json.map(cat().get("oldConfig")));
        List<Object> data = new ArrayList<>();
        for (Map.Entry<String, Object> e : all.entrySet()) data.add(m("title", e.getKey(), "url", e.getValue()));
        return m("data", data);
    }

    /** Each catalogue ad slot as a URL template of /ad/SLOT: the slot's query (the placeholders its caller fills in),
     *  else {width}, {height} and {random}. */
    private static Map<String, Object> adSlots(Map<String, Object> strategy) {
        for (Map.Entry<String, Object> slot : Json.map(cat().get("ads")).entrySet()) {
            String query = s(Json.map(slot.getValue()), "query");
            strategy.put(slot.getKey(), api() + "/ad/" + slot.getKey() + "?" + (query.isEmpty() ? "w={width}&h={height}&r={random}" : query));
        }
        return strategy;
    }

    /** A slot's ad {url, width, heigth, click, duration}: its image, the size asked for and its seconds. */
    private static Object ad(Req r) {
        Map<String, Object> ad = Json.map(Json.map(cat().get("ads")).get(r.tail));
        return ad == null ? null : m("url", img(s(ad, "image")), "width", r.p("w"), "heigth", r.p("h"), "click", s(ad, "click"),
                "duration", s(ad, "duration"));
    }

    private static Object version(Req r) {
        Map<String, Object> v = Json.map(cat().get("version"));
        if (!r.p("applyName").equals(s(v, "applyName"))) return m("status", "0");
        Map<String, Object> data = new LinkedHashMap<>(v);
        data.put("versionsUrl", api() + "/download/" + s(v, "versionsNum") + ".apk");
        return m("status", "1", "data", data);
    }

    // ------------------------------------------------------------------ items

    static List<Map<String, Object>> allVsets() {
        return vsets();
    }

    static List<Map<String, Object>> lanmus() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> v : vsets()) if ("1".equals(s(v, "lanmu"))) out.add(v);
        return out;
    }

    static List<Map<String, Object>> inCategory(String cid) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> v : vsets()) if (cid.isEmpty() || s(v, "cid").equals(cid)) out.add(v);
        return out;
    }

    static String vlistUrl(String vsid) {
        return api() + "/vlist?t=json&vsid=" + vsid + "&em=01&n=300&p=1";
    }

    /** A video set as a recommend/column card (vtype 2 = set, lanmu sets flagged). */
    static Map<String, Object> item(Map<String, Object> v, int order) {
        String vsid = s(v, "vsid");
        List<Map<String, Object>> eps = list(v.get("episodes"));
        String first = eps.isEmpty() ? "" : s(eps.get(0), "vid");
        boolean lanmu = "1".equals(s(v, "lanmu"));
        return m("title", s(v, "name"), "imgUrl", img(vsid), "bigImgUrl", img(vsid), "vtype", "2", "vid", first,
                "vsetId", vsid, "vsetCid", lanmu ? "LANMU=1" : s(v, "cid"), "vsetType", "1", "vsetPageid", vsid,
                "listUrl", vlistUrl(vsid), "pcUrl", "", "shareUrl", "http://share.cbox.example/vset/" + vsid,
                "categoryId", s(v, "cid"), "isShow", "1", "isLanmu", lanmu ? "1" : "0", "brief", s(v, "desc"),
                "order", String.valueOf(order), "cornerStr", "", "cornerColour", "", "channelId", s(v, "channel"),
                "video_length", "", "id", vsid, "picUrl", img(vsid), "vsid", vsid, "name", s(v, "name"),
                "img", img(vsid), "desc", s(v, "desc"), "url", vlistUrl(vsid), "siteurl", "", "fl", categoryTitle(s(v, "cid")));
    }

    static List<Map<String, Object>> items(List<Map<String, Object>> sets, int max) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> v : sets) if (out.size() < max) out.add(item(v, out.size() + 1));
        return out;
    }

    /** Single episodes as cards (vtype 1 = one video). */
    static List<Map<String, Object>> videoItems(int max) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> v : vsets())
            for (Map<String, Object> e : list(v.get("episodes")))
                if (out.size() < max) out.add(videoItem(e, v, out.size() + 1));
        return out;
    }

    static Map<String, Object> videoItem(Map<String, Object> e, Map<String, Object> v, int order) {
        String vid = s(e, "vid");
        return m("title", s(e, "t"), "imgUrl", img(vid), "vtype", "1", "vid", vid, "pid", vid, "vsetId", s(v, "vsid"),
                "vsetCid", s(v, "cid"), "listUrl", "", "isShow", "1", "brief", s(v, "desc"), "order", String.valueOf(order),
                "shareUrl", "http://share.cbox.example/video/" + vid, "video_length", String.valueOf(e.get("len")),
                "id", vid, "picUrl", img(vid));
    }

    // ------------------------------------------------------------------ recommend

    /** A category's page kind: "7" (a list of its sets, the default), "0" (a grid of the other categories), "11" (a topic page). */
    private static String kind(Map<String, Object> c) {
        return c.containsKey("category") ? s(c, "category") : "7";
    }

    /** The categories whose page lists their own sets. */
    static List<Map<String, Object>> setCategories() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : list(cat().get("categories"))) if (kind(c).equals("7")) out.add(c);
        return out;
    }

    /** A category as a recommend tab (its adid is the cid the keyword filter searches by). */
    private static Map<String, Object> categoryTab(Map<String, Object> c, int order) {
        String cid = s(c, "id");
        return m("title", s(c, "title"), "category", kind(c), "order", String.valueOf(order), "listUrl",
                api() + "/recommend/tab?cid=" + cid, "cid", cid, "adid", cid, "imgUrl", img(cid), "bigImgUrl", img(cid),
                "sign", kind(c));
    }

    /** One column of cards per set category, as the picks and topic pages show them. */
    private static List<Object> columns() {
        List<Object> columns = new ArrayList<>();
        for (Map<String, Object> c : setCategories()) {
            String cid = s(c, "id");
            columns.add(m("title", s(c, "title"), "isDoubleTitle", "0", "templateType", "2",
                    "templateUrl", api() + "/recommend/list?cid=" + cid, "showControl", "1", "categoryControl", "2",
                    "categoryId", cid, "categoryUrl", api() + "/recommend/list?cid=" + cid, "categoryCid", cid,
                    "categoryAdid", "", "adImgUrl", "", "bigImg", ""));
        }
        return columns;
    }

    private static Object recommendIndex() {
        List<Object> tabs = new ArrayList<>();
        for (Map<String, Object> c : list(cat().get("categories"))) tabs.add(categoryTab(c, tabs.size() + 1));
        List<Object> columns = columns();
        columns.add(m("title", "猜你喜欢", "isDoubleTitle", "0", "templateType", "7", "templateUrl", "",
                "showControl", "1", "categoryControl", "0"));
        // the live template (padShowType 1) beside the gallery: the live categories and the first channels (its two rows)
        return m("data", m("title", "精选", "padShowType", "1", "padRightList", api() + "/recommend/list",
                "interactliveControl", "0", "liveCategoryControl", "1", "normalLiveListControl", "1",
                "categoryList", tabs, "bigImg", items(allVsets(), 4), "columnList", columns,
                "interactlive1", new ArrayList<>(), "liveCategoryList", liveCategories(), "normalLiveList", page(channelItems(""), 1, 2)));
    }

    /** A special (a set of chosen episodes, no vsid of its own) as a card: it opens by its listUrl. */
    private static Map<String, Object> specialItem(Map<String, Object> sp) {
        String id = s(sp, "id");
        return m("title", s(sp, "title"), "imgUrl", img(id), "bigImgUrl", img(id), "vtype", "2", "vid", "", "vsetId", "",
                "vsetCid", "", "listUrl", api() + "/special?id=" + id, "isShow", "1", "brief", s(sp, "brief"), "order", "1");
    }

    /** A special's page: its episodes in order. */
    private static Object special(Req r) {
        for (Map<String, Object> sp : list(cat().get("specials"))) {
            if (!s(sp, "id").equals(r.p("id"))) continue;
            List<Object> items = new ArrayList<>();
            for (Object vid : (List<?>) sp.get("items")) {
                Map<String, Object> e = video(String.valueOf(vid));
                if (e != null) items.add(m("itemId", vid, "title", s(e, "t"), "imgUrl", img(String.valueOf(vid)), "itemType", "1",
                        "vsetId", s(Json.map(e.get("vset")), "vsid"), "vsetType", "1", "order", String.valueOf(items.size() + 1),
                        "shareUrl", "http://share.cbox.example/video/" + vid));
            }
            return m("data", m("title", s(sp, "title"), "brief", s(sp, "brief"), "imgUrl", img(s(sp, "id")),
                    "first_channel", s(sp, "first_channel"), "first_time", s(sp, "first_time"),
                    "toastmaster", s(sp, "toastmaster"), "itemList", items));
        }
        return null;
    }

    /** JingXuanRightList of a category (all sets without cid). */
    private static Object rightList(Req r) {
        List<Map<String, Object>> sets = inCategory(r.p("cid"));
        return sets.isEmpty() ? null : m("data", m("title", r.p("cid").isEmpty() ? "热播" : categoryTitle(r.p("cid")),
                "bigImg", items(sets, 1), "itemList", items(sets, 50), "filterUrl", api() + "/lanmu/filter"));
    }

    /** A category tab's page, in the shape its kind's page reads. */
    private static Object tab(Req r) {
        String cid = r.p("cid");
        Map<String, Object> c = null;
        for (Map<String, Object> x : list(cat().get("categories"))) if (s(x, "id").equals(cid)) c = x;
        if (c != null && kind(c).equals("0")) {
            List<Object> grid = new ArrayList<>();
            for (Map<String, Object> sub : setCategories()) grid.add(categoryTab(sub, grid.size() + 1));
            return m("data", m("categoryList", grid));
        }
        if (c != null && kind(c).equals("11")) {
            List<Object> right = new ArrayList<>();
            for (Map<String, Object> sp : list(cat().get("specials"))) right.add(specialItem(sp));
            right.addAll(items(allVsets(), 2 - right.size()));
            return m("data", m("title", s(c, "title"), "bigImg", items(allVsets(), 4), "PadRightImg", right,
                    "gridListControl", "0", "LiveListControl", "0", "interactliveControl", "0", "columnList", columns()));
        }
        List<Map<String, Object>> sets = inCategory(cid);
        if (sets.isEmpty()) return null;
        List<Object> rows = new ArrayList<>();
        rows.add(m("title", "最新", "listUrl", api() + "/recommend/list?cid=" + cid, "moreUrl",
                api() + "/recommend/list?cid=" + cid, "isLanmu", "0", "isShow", "1", "vtype", "", "vsetId", "",
                "vsetType", "", "imgUrl", "", "brief", ""));
        Map<String, Object> data = m("title", categoryTitle(cid), "filterType", "1", "filterUrl",
                api() + "/recommend/filter?cid=" + cid, "bigImg", items(sets, 3), "itemList", rows, "rightList", new ArrayList<>());
        int n = 0;
        for (Object g : filterGroups(sets))
            for (Map<String, Object> k : list(Json.map(g).get("items")))
                if (!s(k, "stype").isEmpty() && n < 12) data.put("keyword" + ++n, s(k, "title"));
        return m("data", data);
    }

    /** The keyword filter's groups over some sets: each field a set may have (年份, 地区, 频道), 全部 first, then its values. */
    private static List<Object> filterGroups(List<Map<String, Object>> sets) {
        List<Object> groups = new ArrayList<>();
        for (String[] f : new String[][]{{"nf", "年份"}, {"cd", "地区"}, {"channel", "频道"}}) {
            List<Object> items = new ArrayList<>();
            List<String> seen = new ArrayList<>();
            items.add(m("title", "全部", "stype", "", "order", "0"));
            for (Map<String, Object> v : sets)
                if (!s(v, f[0]).isEmpty() && !seen.contains(s(v, f[0]))) {
                    seen.add(s(v, f[0]));
                    items.add(m("title", f[0].equals("channel") ? s(channel(s(v, f[0])), "title") : s(v, f[0]),
                            "stype", s(v, f[0]), "order", String.valueOf(items.size())));
                }
            if (!seen.isEmpty()) groups.add(m("title", f[1], "order", String.valueOf(groups.size() + 1), "type", f[0],
                    "stype", "", "items", items));
        }
        return groups;
    }

    private static String categoryTitle(String cid) {
        for (Map<String, Object> c : list(cat().get("categories"))) if (s(c, "id").equals(cid)) return s(c, "title");
        return cid;
    }

    private static List<Object> rank() {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> c : setCategories())
            out.add(m("title", s(c, "title"), "type", s(c, "id"), "order", String.valueOf(out.size() + 1),
                    "showControl", "1", "items", items(inCategory(s(c, "id")), 10)));
        return out;
    }

    /** Guess-you-like: guess/{user}/{vid or -1}: the episodes after the current one, then other sets' first. */
    private static Object guess(Req r) {
        String vid = r.tail == null ? "" : r.tail;
        List<Object> fresh = new ArrayList<>(), hot = new ArrayList<>();
        for (Map<String, Object> v : vsets()) {
            List<Map<String, Object>> eps = list(v.get("episodes"));
            for (Map<String, Object> e : eps)
                if (!s(e, "vid").equals(vid)) fresh.add(m("id", s(e, "vid"), "title", s(e, "t"), "picUrl", img(s(e, "vid"))));
            if (!eps.isEmpty()) hot.add(m("id", s(eps.get(0), "vid"), "title", s(v, "name"), "picUrl", img(s(v, "vsid"))));
        }
        Collections.reverse(fresh);
        return m("newRes", page(fresh, 1, 6), "hotRes", hot);
    }

    // ------------------------------------------------------------------ live

    private static Object living(Req r) {
        Map<String, Object> ch = channel(r.p("c"));
        if (ch == null) return null;
        Map<String, Object> p = onAir(ch);
        if (p == null) return m("t", "", "s", "", "e", "", "d", System.currentTimeMillis() / 1000, "c", s(ch, "id"),
                "n", s(ch, "title")); // nothing on air
        long st = (Long) p.get("st"), et = (Long) p.get("et");
        return m("t", p.get("t"), "s", fmt("HH:mm", st * 1000), "e", fmt("HH:mm", et * 1000),
                "d", System.currentTimeMillis() / 1000, "c", s(ch, "id"), "n", s(ch, "title"), "ints", st, "inte", et);
    }

    static Object epg(Req r) {
        Map<String, Object> ch = channel(r.p("c"));
        if (ch == null) return m();
        List<Map<String, Object>> prog = programmes(ch, day(r.p("d")));
        Map<String, Object> now = onAir(ch);
        if (now == null) now = m("t", "", "st", ""); // nothing on air
        return m(s(ch, "id"), m("channelName", s(ch, "title"), "isLive", now.get("t"), "liveSt", now.get("st"),
                "program", prog));
    }

    private static Object liveIndex() {
        List<Object> win = new ArrayList<>();
        for (Map<String, Object> c : channelItems("")) if (win.size() < 1) win.add(c);
        return m("data", m("title", "直播", "liveWinControl", "1", "liveWin", win, "liveCategoryList", liveCategories()));
    }

    /** The live tab's channel groups, then its mobile lives. */
    private static List<Object> liveCategories() {
        List<Object> cats = new ArrayList<>();
        for (String[] g : new String[][]{{"cctv", "央视频道", "yangshi"}, {"weishi", "卫视", "weishi"}})
            cats.add(m("title", g[1], "channelListUrl", api() + "/live/channels?group=" + g[0], "channelSign", g[2],
                    "isHD", "1", "imgUrl", img(g[0]), "order", String.valueOf(cats.size() + 1), "isShow", "1"));
        cats.add(m("title", "移动直播", "channelListUrl", api() + "/itv/mobile?t=json", "channelSign", "yidong", "isHD", "2",
                "imgUrl", img("yidong"), "order", String.valueOf(cats.size() + 1), "isShow", "1"));
        return cats;
    }

    static List<Map<String, Object>> channelItems(String group) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : channels())
            if (group.isEmpty() || s(c, "group").equals(group)) out.add(channelItem(c, out.size() + 1));
        return out;
    }

    static Map<String, Object> channelItem(Map<String, Object> c, int order) {
        String id = s(c, "id");
        return m("title", s(c, "title"), "channelId", id, "channelImg", img(id), "channelBigImg", img(id), "imgUrl", img(id), "bigImgUrl", img(id),
                "autoImg", "http://img.cbox.example/auto/" + id + "_01.png", "p2pUrl", "pa://cctv_p2p_hd" + id,
                "liveUrl", vdn() + "/live/" + id + "/main.m3u8", "audioUrl", vdn() + "/live/" + id + "/audio.m3u8",
                "shareUrl", "http://share.cbox.example/live/" + id, "interactType", "", "initial", id.substring(0, 1),
                "order", String.valueOf(order), "isShow", "1", "channelType", s(c, "group"));
    }

    private static Object liveStrategy() {
        List<Object> info = new ArrayList<>();
        for (Map<String, Object> c : channels())
            for (String name : new String[]{s(c, "id"), "pa://cctv_p2p_hd" + s(c, "id")}) // by id or p2p name
                info.add(m("channel", name, "bitrate", "LD|STD|HD|SD", "Priority", "STD", "lb", "1", "audio", "1",
                        "video_type", "1"));
        return m("bitrate_info", m("AD", "自动", "PD", "极速", "LD", "流畅", "STD", "标清", "HD", "高清", "SD", "超清",
                "HSD", "超高清"), "cdnbitrate_info", m("LD", "b=200", "STD", "b=" + RATES[0] / 1000, "HD",
                "b=" + RATES[1] / 1000, "SD", "b=" + RATES[2] / 1000, "HSD", "b=" + RATES[2] / 1000), "channel_info", info);
    }

    private static Object liveVdn(Req r) {
        Map<String, Object> ch = channelIn(r.p("channel"));
        if (ch == null) return m("ack", "no", "public", "0");
        String base = vdn() + "/live/" + s(ch, "id") + "/";
        Map<String, Object> hls = m("hls1", base + "main.m3u8", "hls2", base + "main.m3u8", "hls3", base + "main.m3u8",
                "hls4", base + "back.m3u8?", "hls5", base + "main.m3u8", "hls6", base + "audio.m3u8");
        Map<String, Object> cdn = m("cdn_code", "LOCAL", "cdn_name", "loopback");
        return m("ack", "yes", "public", "1", "copyright_url", "", "client_sid", "sid" + nextId(), "hls_url", hls,
                "hls_cdn_info", cdn, "flv_url", m("flv1", base + "main.m3u8", "flv4", base + "back.m3u8?",
                        "flv5", vdn() + "/servertime"), "flv_cdn_info", cdn, "hds_url", m(), "hds_cdn_info", cdn,
                "lc", m("ip", "127.0.0.1", "country_code", "CN"));
    }

    /** live/{channel}/{main|audio|back}.m3u8 and live/{channel}/{start}.ts */
    private static Object liveHls(Req r) {
        String[] part = r.path.split("/");
        if (part.length < 4 || channel(part[2]) == null) return null;
        // Any name ending in .ts under a known channel returns the same tsBytes() call in this
        // stub. The start time in the segment name is never read. An HLS server instead serves the
        // media of the one segment the playlist names.
        if (part[3].endsWith(".ts")) return tsBytes();
        long now = System.currentTimeMillis() / 1000;
        String base = vdn() + "/live/" + part[2] + "/";
        if (part[3].equals("back.m3u8")) {
            long st = parseLong(r.p("start"), now - 3600), et = parseLong(r.p("end"), now);
            if (et <= st) return null;
            return playlist(base, st, et - st, SEGMENTS, true);
        }
        if (!part[3].equals("main.m3u8") && !part[3].equals("audio.m3u8")) return null;
        return playlist(base, now / 10 * 10 - 30, 30, 3, false);
    }

    /** count segments of whole seconds (the app's downloader reads whole seconds) adding up to total. */
    private static String playlist(String base, long first, long total, int count, boolean end) {
        StringBuilder b = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:")
                .append((total + count - 1) / count).append("\n#EXT-X-MEDIA-SEQUENCE:").append(end ? 0 : first / 10).append('\n');
        long at = 0;
        for (int i = 0; i < count; i++) {
            long len = total / count + (i < total % count ? 1 : 0);
            b.append("#EXTINF:").append(len).append(",\n").append(base).append(end ? i : first + at).append(".ts\n");
            at += len;
        }
        if (end) b.append("#EXT-X-ENDLIST\n");
        return b.toString();
    }

    static long parseLong(String v, long dflt) {
        try {
            return Long.parseLong(v.trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    // ------------------------------------------------------------------ vod

    private static Object vodVdn(Req r) {
        Map<String, Object> v = video(r.p("pid"));
        if (v != null && r.q.containsKey("only-audio")) {
            return playlist(vdn() + "/hls/" + r.p("pid") + "/audio/", 0, ((Number) v.get("len")).longValue(), SEGMENTS, true);
        }
        if (v == null) return m("ack", "no", "public", "0");
        return m("ack", "yes", "public", "1", "client_sid", "sid" + nextId(),
                "hls_url", vdn() + "/hls/" + r.p("pid") + "/main.m3u8", "video", m("totalLength", v.get("len"),
                        "title", v.get("t")), "hls_cdn_info", m("cdn_vip", "vdn.cbox.example", "cdn_code", "LOCAL"), "cdn_info", m("cdn_code", "LOCAL"),
                "lc", m("ip", "127.0.0.1", "country_code", "CN"));
    }

    /** hls/{vid}/main.m3u8 (master), hls/{vid}/{rate}.m3u8 (variant), hls/{vid}/{rate}/{n}.ts */
    private static Object vodHls(Req r) {
        String[] part = r.path.split("/");
        Map<String, Object> v = part.length < 4 ? null : video(part[2]);
        if (v == null) return null;
        // Every variant segment returns the same tsBytes() call here. Neither the rate folder nor
        // the segment number is checked against RATES or SEGMENTS. An HLS server instead serves
        // the named segment's own media at that variant's bitrate.
        if (part.length == 5 && part[4].endsWith(".ts")) return tsBytes();
        if (part[3].equals("main.m3u8")) {
            StringBuilder b = new StringBuilder("#EXTM3U\n");
            for (int rate : RATES)
                b.append("#EXT-X-STREAM-INF:PROGRAM-ID=1,BANDWIDTH=").append(rate).append(",RESOLUTION=")
                        .append(rate > 1000000 ? "1280x720" : rate > 800000 ? "960x540" : "640x360").append('\n')
                        .append("/hls/").append(part[2]).append('/').append(rate / 1000).append(".m3u8\n");
            return b.toString();
        }
        String rate = part[3].replace(".m3u8", "");
        for (int k : RATES)
            if (rate.equals(String.valueOf(k / 1000)))
                return playlist(vdn() + "/hls/" + part[2] + "/" + rate + "/", 0, ((Number) v.get("len")).longValue(), SEGMENTS, true);
        return null;
    }

    private static Object videoInfo(Req r) {
        Map<String, Object> v = video(r.p("guid"));
        if (v == null) return null;
        Map<String, Object> set = Json.map(v.get("vset"));
        return m("title", v.get("t"), "vsetid", s(set, "vsid"), "img", img(s(v, "vid")), "brief", s(set, "desc"));
    }

    /** Episode list of a set ({videoset, video}), or with g=1 the set cards [{vsid,..,vlist}]. */
    private static Object vlist(Req r) {
        Map<String, Object> set = ContentServer.vset(r.p("vsid"));
        if (set == null) return null;
        String vsid = s(set, "vsid");
        List<Map<String, Object>> eps = new ArrayList<>();
        int order = 0;
        for (Map<String, Object> e : list(set.get("episodes"))) {
            order++;
            String em = e.containsKey("em") ? s(e, "em") : "01";
            if (!r.p("em").isEmpty() && !r.p("em").equals(em)) continue;
            String vid = s(e, "vid");
            eps.add(m("vid", vid, "t", s(e, "t"), "img", img(vid), "url", "http://share.cbox.example/video/" + vid,
                    "em", em, "vsid", vsid, "len", fmtLen(((Number) e.get("len")).intValue()), "order", String.valueOf(order),
                    "lut", ""));
        }
        List<Map<String, Object>> pageEps = page(eps, r.i("p", 1), r.i("n", 300));
        if ("1".equals(r.p("g"))) {
            Map<String, Object> card = new LinkedHashMap<>(item(set, 1));
            card.put("lasttime", fmt("yyyy-MM-dd", System.currentTimeMillis()));
            card.put("count", String.valueOf(eps.size()));
            card.put("vlist", pageEps);
            return Collections.singletonList(card);
        }
        Map<String, Object> zero = m("vsid", vsid, "name", s(set, "name"), "img", img(vsid), "url", vlistUrl(vsid),
                "desc", s(set, "desc"), "fl", categoryTitle(s(set, "cid")), "playdesc", s(set, "desc"), "enname", vsid, "js", String.valueOf(list(set.get("episodes")).size()));
        for (String k : new String[]{"sbpd", "zcr", "sbsj", "dy", "zy", "cd", "nf"}) zero.put(k, s(set, k));
        return m("videoset", m("0", zero, "count", String.valueOf(eps.size())), "video", pageEps);
    }

    static String fmtLen(int seconds) {
        return String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /** Video sets filtered by cid (either "cid=x" or a bare "&cid=x"), channel, lanmu=1 (columns only) and paged by p/n. */
    private static Object vset(Req r) {
        String cid = r.p("cid");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> v : vsets()) {
            if (!cid.isEmpty() && !s(v, "cid").equals(cid)) continue;
            if (!r.p("channel").isEmpty() && !s(v, "channel").equals(r.p("channel"))) continue;
            if ("1".equals(r.p("lanmu")) && !"1".equals(s(v, "lanmu"))) continue;
            if (!r.p("vsid").isEmpty() && !s(v, "vsid").equals(r.p("vsid"))) continue;
            if (!r.p("nf").isEmpty() && !s(v, "nf").equals(r.p("nf")) || !r.p("cd").isEmpty() && !s(v, "cd").equals(r.p("cd"))) continue;
            out.add(item(v, out.size() + 1));
        }
        List<Map<String, Object>> pg = page(out, r.i("p", 1), r.i("n", 20));
        return m("total", String.valueOf(out.size()), "list", pg, "data", pg);
    }

    /** A column's episodes aired between st and et: the last episode aired today, each earlier one a day before. */
    private static Object lmlist(Req r) {
        Map<String, Object> set = ContentServer.vset(r.p("id"));
        if (set == null) return null;
        long today = day(""), st = r.p("st").isEmpty() ? 0 : day(r.p("st")), et = r.p("et").isEmpty() ? today : day(r.p("et"));
        List<Map<String, Object>> eps = list(set.get("episodes")), out = new ArrayList<>();
        for (int i = eps.size() - 1; i >= 0; i--) {
            long aired = today - (eps.size() - 1 - i) * 86400000L;
            if (aired < st || aired > et) continue;
            Map<String, Object> e = eps.get(i);
            String vid = s(e, "vid");
            out.add(m("videoPlayID", vid, "videoID", vid, "videoTitle", s(e, "t"), "videoImage", img(vid),
                    "videoLength", fmtLen(((Number) e.get("len")).intValue()), "videoFocusDate", fmt("yyyy-MM-dd HH:mm:ss", aired),
                    "pubDate", fmt("yyyy-MM-dd", aired), "videoUrl", "http://share.cbox.example/video/" + vid,
                    "num", String.valueOf(i + 1), "brief", s(set, "desc"), "videoPageId", s(set, "vsid"),
                    "vsid", s(set, "vsid"), "len", String.valueOf(e.get("len")), "em", "01"));
        }
        return m("total", out.size(), "serverTime", System.currentTimeMillis() / 1000,
                "videoList", page(out, r.i("p", 1), r.i("n", 100)));
    }

    private static List<Object> categoryFilters() {
        List<Object> out = new ArrayList<>();
        out.add(m("title", "全部", "stype", "", "listUrl", api() + "/vset?t=json&n=20&p=", "order", "0"));
        for (Map<String, Object> c : setCategories())
            out.add(m("title", s(c, "title"), "stype", s(c, "id"), "listUrl", api() + "/vset?t=json&n=20&cid=" + s(c, "id") + "&p=",
                    "order", String.valueOf(out.size())));
        return out;
    }

    /** Column search: the sets of a category, or the column sets (lanmu) when cid is empty or lanmu, with their latest video. */
    private static Object columnSearch(Req r) {
        String cid = r.p("cid");
        List<Map<String, Object>> docs = new ArrayList<>();
        for (Map<String, Object> v : vsets()) {
            if (!cid.isEmpty() && !s(v, "cid").equals(cid) && !"lanmu".equals(cid)) continue;
            if ((cid.isEmpty() || "lanmu".equals(cid)) && !"1".equals(s(v, "lanmu"))) continue;
            List<Map<String, Object>> eps = list(v.get("episodes"));
            if (eps.isEmpty()) continue;
            Map<String, Object> last = eps.get(eps.size() - 1);
            String vid = s(last, "vid");
            docs.add(m("column_name", s(v, "name"), "column_photo", img(s(v, "vsid")), "vms_video_album_id", s(v, "vsid"),
                    "column_id", s(v, "vsid"), "column_brief", s(v, "desc"), "lastVIDE", m("videoId", vid, "videoTitle",
                            s(last, "t"), "videoBrief", s(v, "desc"), "videoUrl", "http://share.cbox.example/video/" + vid,
                            "videoFocusDate", fmt("yyyy-MM-dd", System.currentTimeMillis()), "videoSharedCode", vid)));
        }
        int n = r.i("n", 20), p = r.i("p", 1);
        return m("responseHeader", m("status", 0), "response", m("numFound", docs.size(), "start", (p - 1) * n,
                "docs", page(docs, p, n)));
    }

    // ------------------------------------------------------------------ interactive

    static Map<String, Object> itv(String id) {
        for (Map<String, Object> h : list(cat().get("hudong"))) if (s(h, "id").equals(id)) return h;
        return null;
    }

    /** Interactive live detail ({data, msgList}): liveType 2 plays the item's channel, 1 shows its image. */
    private static Object itvLive(Req r) {
        Map<String, Object> h = itv(r.p("id"));
        if (h == null) return null;
        String ch = s(h, "channel");
        return m("data", m("liveId", s(h, "id"), "liveType", ch.isEmpty() ? "1" : "2", "liveUrl", ch.isEmpty() ? ""
                : "pa://cctv_p2p_hd" + ch, "liveTitle", s(h, "title"), "liveImage", img(s(h, "id")), "covertitle",
                s(h, "title"), "width", "1280", "height", "720", "msgFlag", "1", "msgTag", "聊天",
                "topicFlag", "1".equals(s(h, "topic")) ? "1" : "0",
                "topicTag", "话题", "interactFlag", "0", "refresh", "30", "remark", "0", "liveState", "1", "countFlag", "0",
                "liveDate", fmt("yyyy-MM-dd", System.currentTimeMillis()), "liveList", new ArrayList<>()),
                "msgList", new ArrayList<>());
    }

    /** Mobile lives (interactive items with a viewer count): state by their hours (0 coming, 1 on, 3 over), opened as interactive live. */
    private static Object mobileLive(Req r) {
        long now = System.currentTimeMillis() / 1000, hour = now / 3600 * 3600;
        List<Object> all = new ArrayList<>();
        for (Map<String, Object> h : list(cat().get("hudong"))) {
            if (!h.containsKey("viewers")) continue;
            List<?> hours = (List<?>) h.get("hours");
            long st = hour + ((Number) hours.get(0)).longValue() * 3600, et = hour + ((Number) hours.get(1)).longValue() * 3600;
            all.add(m("liveId", s(h, "id"), "liveTitle", s(h, "title"), "covertitle", s(h, "title"), "coverimg", img(s(h, "id")),
                    "liveImage", img(s(h, "id")), "liveState", now < st ? "0" : now < et ? "1" : "3", "liveDate", String.valueOf(st),
                    "detailUrl", api() + "/itv/live?id=" + s(h, "id"), "countFlag", "1", "vtype", "16"));
        }
        return m("total", String.valueOf(all.size()), "serverTime", String.valueOf(now), "liveList", page(all, r.i("p", 1), r.i("n", 20)));
    }

    /** Viewer counts of the asked interactive items (iids, comma-separated). */
    private static Object viewers(Req r) {
        Map<String, Object> vcs = new LinkedHashMap<>();
        for (String id : r.p("iids").split(","))
            if (itv(id) != null && itv(id).containsKey("viewers")) vcs.put(id, ((Number) itv(id).get("viewers")).intValue());
        return m("data", m("vcs", vcs));
    }

    /** One interactive item's viewer count (stat/get), after one more viewer is counted by stat/update: {code, data {vc}}. */
    private static Object stat(Req r) {
        Map<String, Object> h = itv(r.p("iid"));
        if (h == null || !h.containsKey("viewers")) return null;
        synchronized (h) {
            if ("update".equals(r.tail)) h.put("viewers", ((Number) h.get("viewers")).intValue() + 1);
            return m("code", "0", "data", m("vc", String.valueOf(h.get("viewers"))));
        }
    }

    private static Object itvList(Req r) {
        long hour = System.currentTimeMillis() / 3600000 * 3600;
        List<Object> all = new ArrayList<>();
        for (Map<String, Object> h : list(cat().get("hudong"))) {
            List<?> hours = (List<?>) h.get("hours");
            all.add(m("title", s(h, "title"), "url", "chat".equals(s(h, "type")) ? "" : "http://share.cbox.example/itv/" + s(h, "id"),
                    "type", s(h, "type"),
                    "chat_id", s(h, "id"), "start_time", String.valueOf(hour + ((Number) hours.get(0)).longValue() * 3600),
                    "end_time", String.valueOf(hour + ((Number) hours.get(1)).longValue() * 3600), "imgurl", img(s(h, "id")),
                    "type_title", s(h, "type_title"), "type_color", s(h, "type_color")));
        }
        return m("data", m("total", all.size(), "time", String.valueOf(System.currentTimeMillis() / 1000),
                "list", page(all, r.i("page", 1), r.i("limit", 20))));
    }

    /** Comments are kept per item: an interactive item's id, or "live_" + a channel id. */
    private static boolean commentable(String itemid) {
        return itv(itemid) != null || itemid.startsWith("live_") && channel(itemid.substring(5)) != null;
    }

    private static Object chatList(Req r) {
        if (!commentable(r.p("itemid"))) return null;
        List<Map<String, Object>> all = new ArrayList<>(bucket("comment", r.p("itemid")));
        Collections.reverse(all);
        return m("code", 0, "msg", "", "time", System.currentTimeMillis() / 1000, "data",
                m("total", String.valueOf(all.size()), "content", page(all, r.i("page", 1), r.i("nature", 20))));
    }

    /** A page of an item's comments, newest first; "reply" gives each reply on it (by its tid) the post it answers. */
    private static Object comments(Req r) {
        if (!commentable(r.p("itemid"))) return null;
        List<Map<String, Object>> all = new ArrayList<>(bucket("comment", r.p("itemid"))), pg;
        Collections.reverse(all);
        pg = page(all, r.i("page", 1), r.i("prepage", 20));
        Map<String, Object> reply = new LinkedHashMap<>();
        for (Map<String, Object> c : pg) {
            Map<String, Object> answered = byPid(r.p("itemid"), s(c, "parentid"));
            if (answered != null) reply.put(s(c, "tid"), Collections.singletonList(answered));
        }
        return m("data", m("total", all.size(), "content", pg, "reply", reply));
    }

    /** An item's comment or live message by its pid. */
    private static Map<String, Object> byPid(String itemid, String pid) {
        List<Map<String, Object>> all = new ArrayList<>(bucket("comment", itemid));
        all.addAll(itvMessages(itemid));
        for (Map<String, Object> c : all) if (!pid.isEmpty() && s(c, "pid").equals(pid)) return c;
        return null;
    }

    /** An interactive item's live messages (its catalogue "messages", each posted its minutes after the item starts), once posted. */
    private static List<Map<String, Object>> itvMessages(String itemid) {
        Map<String, Object> h = itv(itemid);
        List<Map<String, Object>> out = new ArrayList<>();
        if (h == null) return out;
        long now = System.currentTimeMillis() / 1000;
        long start = now / 3600 * 3600 + ((Number) ((List<?>) h.get("hours")).get(0)).longValue() * 3600;
        List<Map<String, Object>> all = list(h.get("messages"));
        for (int i = 0; i < all.size(); i++) {
            Map<String, Object> msg = all.get(i);
            long at = start + ((Number) msg.get("min")).longValue() * 60;
            List<Object> pics = new ArrayList<>();
            for (Object pic : (List<?>) msg.getOrDefault("pics", Collections.emptyList())) pics.add(m("url", img(String.valueOf(pic))));
            if (at <= now) out.add(0, m("pid", itemid + "-" + (i + 1), "tid", itemid, "author", s(msg, "author"), "authorid", "",
                    "message", s(msg, "message"), "dateline", String.valueOf(at), "agree", "0", "disagree", "0", "stype", "0",
                    "pics", pics, "piccount", String.valueOf(pics.size()), "top", "1".equals(s(msg, "top"))));
        }
        return out;
    }

    /** A page of an item's live messages, newest first; with top=1 the pinned ones come apart in "top". */
    private static Object messages(Req r) {
        if (itv(r.p("itemid")) == null) return null;
        List<Map<String, Object>> content = new ArrayList<>(), top = new ArrayList<>();
        for (Map<String, Object> msg : itvMessages(r.p("itemid")))
            (Boolean.TRUE.equals(msg.get("top")) && "1".equals(r.p("top")) ? top : content).add(msg);
        return m("data", m("total", String.valueOf(content.size() + top.size()), "top", top,
                "content", page(content, r.i("page", 1), r.i("prepage", 20))));
    }

    private static Object post(Req r) {
        if (!commentable(r.p("itemid")) || r.p("message").trim().isEmpty()) return m("code", "1", "msg", "失败");
        String id = String.valueOf(nextId());
        // a reply (replyid: the pid it answers) is a thread of its own, stype 1
        boolean reply = byPid(r.p("itemid"), r.p("replyid")) != null;
        bucket("comment", r.p("itemid")).add(m("pid", id, "tid", reply ? id : r.p("itemid"), "author", r.p("author"),
                "authorid", r.p("authorid"), "message", r.p("message"), "dateline",
                String.valueOf(System.currentTimeMillis() / 1000), "agree", 0, "disagree", 0, "stype", reply ? 1 : 0, "piccount", 0,
                "parentid", reply ? r.p("replyid") : ""));
        return m("code", "0", "msg", "成功");
    }

    /** A like of one of an item's comments (its pid): one more agree. */
    private static Object agree(Req r) {
        for (Map<String, Object> c : bucket("comment", r.p("itemid")))
            if (s(c, "pid").equals(r.p("pid"))) {
                c.put("agree", ((Number) c.get("agree")).intValue() + 1);
                return m("code", "0", "msg", "成功");
            }
        return m("code", "1", "msg", "失败");
    }

    // ------------------------------------------------------------------ search

    private static Object hotwords() {
        List<Object> out = new ArrayList<>();
        for (Object w : (List<?>) cat().get("hotwords"))
            out.add(m("title", w, "targetId", "", "count", String.valueOf(100 - out.size() * 10)));
        return out;
    }

    /** Names of sets, episodes and channels containing the query. */
    private static Object suggest(Req r) {
        String q = r.p("q");
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> v : vsets()) if (matches(s(v, "name"), q)) out.add(m("name", s(v, "name")));
        for (Map<String, Object> c : channels()) if (matches(s(c, "title"), q)) out.add(m("name", s(c, "title")));
        return out;
    }

    private static Object so(Req r) {
        String q = r.p("qtext");
        List<Map<String, Object>> hits = new ArrayList<>(), sets = new ArrayList<>();
        for (Map<String, Object> v : vsets()) {
            List<Map<String, Object>> eps = list(v.get("episodes"));
            if (matches(s(v, "name"), q) && !eps.isEmpty())
                sets.add(m("DRETITLE", s(v, "name"), "PAGELINK", vlistUrl(s(v, "vsid")), "IMAGELINK", img(s(v, "vsid")),
                        "PLAYTIME", "", "PUBTIME", fmt("yyyy-MM-dd", System.currentTimeMillis()), "SOURCEDB_ID", s(v, "vsid"),
                        "FIRST_URL", "", "FIRST_DETAILSID", s(eps.get(0), "vid"), "DRECONTENT", s(v, "desc"), "MOBAN", 1));
            for (Map<String, Object> e : eps)
                if (matches(s(e, "t"), q) || matches(s(v, "name"), q))
                    hits.add(m("ALBUMID", s(v, "vsid"), "DETAILSID", s(e, "vid"), "DRECONTENT", s(v, "desc"),
                            "DRETITLE", s(e, "t"), "DURATION", e.get("len"), "IMAGELINK", img(s(e, "vid")),
                            "PAGELINK", "http://share.cbox.example/video/" + s(e, "vid"), "PLAYTIME", fmtLen(((Number) e.get("len")).intValue()),
                            "PUBTIME", fmt("yyyy-MM-dd", System.currentTimeMillis()), "SOURCE", "cbox"));
        }
        return m("flag", hits.isEmpty() ? "no" : "ok", "total", hits.size(), "list", page(hits, r.i("page", 1), r.i("pagesize", 20)),
                "playlist_num", sets.size(), "playlist", sets, "TIMESPANS", new ArrayList<>(), "DAYTIMES", new ArrayList<>(),
                "CHANNELS", new ArrayList<>());
    }

    private static Object soTv(String q) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : channels())
            if (matches(s(c, "title"), q) || matches(s(c, "id"), q)) out.add(channelItem(c, out.size() + 1));
        return m("flag", out.isEmpty() ? "no" : "ok", "total", out.size(), "tv_channel", out);
    }

    /** Feedback (category 1) or report (category 2) types; ids are unique over both. */
    static List<Object> feedbackTypeList(String category, String idKey) {
        List<Object> out = new ArrayList<>();
        Map<String, Object> all = Json.map(cat().get("feedbackTypes"));
        for (Object t : (List<?>) all.get(all.containsKey(category) ? category : "1"))
            out.add(m(idKey, category + (out.size() + 1), "type", t));
        return out;
    }

    private static Object feedbackTypes(String category) {
        return Json.map(cat().get("feedbackTypes")).containsKey(category)
                ? m("errtype", "0", "data", feedbackTypeList(category, "id_")) : m("errtype", "1", "data", new ArrayList<>());
    }
}
