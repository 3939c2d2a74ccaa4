// Stand-in backend: route setup (the area tree, the routes between two areas, the user's chosen route).
package stubserver;

import static stubserver.StubServer.blank;
import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Areas ([areas]: id = adcode, parentId 0 for a province) and routes between two cities ([routes]), either way. */
class RouteEndpoints {
    /** id -> area record */
    private final Map<String, Map<String, String>> areas = new LinkedHashMap<>();

    RouteEndpoints(StubServer s) {
        for (Map<String, String> a : s.section("areas")) {
            areas.put(a.get("id"), a);
        }
        s.on("GET /common/area/tree", false, r -> ok(children("0")));
        s.on("GET /common/route/query", false, r -> {
            Map<String, String> from = areas.get(r.param("fromAreaCode"));
            String fromCity = from == null ? null : from.get("parentId");
            String toCity = r.param("toCityCode");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, String> route : s.section("routes")) {
                if (route.get("fromCity").equals(fromCity) && route.get("toCity").equals(toCity)
                        || route.get("fromCity").equals(toCity) && route.get("toCity").equals(fromCity)) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("id", Integer.parseInt(route.get("id")));
                    m.put("name", route.get("name"));
                    list.add(m);
                }
            }
            return ok(list);
        });
        s.on("PUT /ucenter/user/navRecord", true, r -> {
            if (blank(r.param("routeId")) || !areas.containsKey(r.param("fromAreaCode"))
                    || !areas.containsKey(r.param("toAreaCode"))) {
                return fail(500, "请选择线路");
            }
            r.user.navRecord = new LinkedHashMap<>(r.json);
            return ok(true);
        });
    }

    /** The areas under parentId, each with its own children (districts have none). */
    private List<Map<String, Object>> children(String parentId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, String> a : areas.values()) {
            if (a.get("parentId").equals(parentId)) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", a.get("id"));
                m.put("name", a.get("name"));
                List<Map<String, Object>> children = children(a.get("id"));
                if (!children.isEmpty()) {
                    m.put("children", children);
                }
                list.add(m);
            }
        }
        return list;
    }
}
