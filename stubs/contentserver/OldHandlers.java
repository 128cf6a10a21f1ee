package contentserver;

import static contentserver.ContentServer.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The old version's (cn.solnemex.*) own endpoints; the keys it shares with the new version use Handlers. */
final class OldHandlers {
    private static final String A = "api.cbox.example/old";

    private OldHandlers() {
    }

    static void register() {
        on(A + "/start.json", r -> m("data", java.util.Collections.singletonList(
                m("padImg", img(s(Handlers.allVsets().get(0), "vsid"))))));
        on(A + "/live/index.json", r -> liveIndex());
        on(A + "/live/channels", r -> {
            List<Map<String, Object>> out = Handlers.channelItems(r.p("group"));
            if (r.p("sort").equals("name")) out.sort((a, b) -> s(a, "title").compareTo(s(b, "title")));
            return m("data", out);
        });
        on(A + "/living", r -> {
            Map<String, Object> ch = channel(r.p("c"));
            if (ch == null) return null;
            Map<String, Object> p = onAir(ch);
            if (p == null) return m("data", new ArrayList<>()); // nothing on air
            return m("data", java.util.Collections.singletonList(m("t", p.get("t"),
                    "s", fmt("HH:mm:ss", (Long) p.get("st") * 1000), "e", fmt("HH:mm:ss", (Long) p.get("et") * 1000))));
        });
        on(A + "/vod/index.json", r -> vodIndex());
        on(A + "/lanmu/index.json", r -> lanmuIndex());
        on(A + "/lanmu/filter", r -> lanmuFilter());
        on(A + "/channelhot", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : channels()) out.add(m("title", s(c, "title")));
            return m("data", out);
        });
        on(A + "/hotwords", r -> {
            List<Object> out = new ArrayList<>();
            for (Object w : (List<?>) cat().get("hotwords")) out.add(m("title", w));
            return m("data", out);
        });
        on(A + "/area", r -> "var ip_area=\"" + s(Json.map(cat().get("clientArea")), "loopback") + "\";");
        on(A + "/restrict", r -> restrict());
        on(A + "/feedback/types", r -> m("data", Handlers.feedbackTypeList("1", "id")));
        on(A + "/feedback/post", r -> {
            Map<String, Object> res = Json.map(Passport.feedbackPost(r));
            return m("errtype", s(res, "code"));
        });
    }

    /** Tabs in the app's page order: default = CCTV, then satellite and local; hot/name sorts per tab. */
    private static Object liveIndex() {
        List<Object> tabs = new ArrayList<>(), order = new ArrayList<>();
        for (String[] g : new String[][]{{"cctv", "央视"}, {"weishi", "卫视"}, {"difang", "地方"}}) {
            String url = api() + "/old/live/channels?group=" + g[0];
            tabs.add(m("title", g[1], "listUrl", url, "order", String.valueOf(tabs.size() + 1)));
            order.add(m("title", "按热度", "identify", g[1], "listUrl", url + "&sort=hot", "order", "1"));
            order.add(m("title", "按名称", "identify", g[1], "listUrl", url + "&sort=name", "order", "2"));
        }
        return m("data", m("orderList", order, "default", tabs.get(0), "categoryList", tabs.subList(1, tabs.size())));
    }

    private static Object vodIndex() {
        List<Object> cats = new ArrayList<>(), rows = new ArrayList<>();
        for (Map<String, Object> c : Handlers.setCategories()) {
            String url = api() + "/recommend/list?cid=" + s(c, "id");
            cats.add(m("title", s(c, "title"), "adid", "", "category", "1", "cid", "cid=" + s(c, "id"), "listUrl", url));
            rows.add(m("title", s(c, "title"), "listUrl", url, "type", "1"));
        }
        return m("data", m("title", "点播", "bigImg", Handlers.items(Handlers.allVsets(), 4), "categoryList", cats,
                "itemList", rows));
    }

    private static Object lanmuIndex() {
        List<Object> rc = new ArrayList<>();
        for (Map<String, Object> c : Handlers.setCategories())
            rc.add(m("title", s(c, "title"), "type", "cid", "cid", s(c, "id"), "order", String.valueOf(rc.size() + 1),
                    "listUrl", api() + "/recommend/list?cid=" + s(c, "id")));
        return m("data", m("filterUrl", api() + "/old/lanmu/filter", "cid", "", "adid", "", "rcList", rc));
    }

    /** Column filter groups: CCTV channels and the other channels (both "channel", so they exclude each other), categories. */
    private static Object lanmuFilter() {
        List<Object> cctv = new ArrayList<>(), other = new ArrayList<>(), cats = new ArrayList<>();
        for (List<Object> g : java.util.Arrays.asList(cctv, other, cats)) g.add(m("title", "全部", "stype", ""));
        for (Map<String, Object> c : channels())
            ("cctv".equals(s(c, "group")) ? cctv : other).add(m("title", s(c, "title"), "stype", s(c, "id")));
        for (Map<String, Object> c : Handlers.setCategories()) cats.add(m("title", s(c, "title"), "stype", s(c, "id")));
        return m("data", java.util.Arrays.asList(m("title", "央视", "type", "channel", "items", cctv),
                m("title", "卫视/地方", "type", "channel", "items", other), m("title", "分类", "type", "cid", "items", cats)));
    }

    /** Where each channel may be watched: catalogue "areas" ("country|province|city|isp", NULL = any). */
    private static Object restrict() {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> c : channels()) {
            Object areas = c.get("areas");
            out.add(m("channel", s(c, "id"), "lb", areas == null ? "0" : "1",
                    "lbArea", areas == null ? new ArrayList<>() : areas));
        }
        return m("data", out);
    }
}
