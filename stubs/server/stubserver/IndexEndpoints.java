// Stand-in backend: the home tab (the service areas along the user's saved route, the weather of a city).
package stubserver;

import static stubserver.ShopEndpoints.map;
import static stubserver.ShopEndpoints.split;
import static stubserver.StubServer.blank;
import static stubserver.StubServer.fail;
import static stubserver.StubServer.fill;
import static stubserver.StubServer.ok;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IndexEndpoints {

    /** A service area ([serviceAreas]); the shops' serviceAreaId is its id. */
    public static class ServiceArea {
        public int id;
        public String name;
        /** the routes it lies on, comma-joined */
        public String routes;
        /** its milepost, counted from the routes' fromCity end */
        public int km;
        public double lng;
        public double lat;
        public String picUrl = "";
        public String intro = "";
        public String score = "";
        public String tag = "";
        /** the tag's colours, comma-joined */
        public String tagColor = "";
    }

    public final List<ServiceArea> serviceAreas = new ArrayList<>();
    /** id -> record of [areas] and of [routes] */
    private final Map<String, Map<String, String>> areas = new HashMap<>();
    private final Map<String, Map<String, String>> routes = new HashMap<>();

    IndexEndpoints(StubServer s) {
        for (Map<String, String> rec : s.section("serviceAreas")) serviceAreas.add(fill(new ServiceArea(), rec));
        for (ServiceArea a : serviceAreas) ShopEndpoints.picture(s, a.picUrl);
        for (Map<String, String> rec : s.section("areas")) areas.put(rec.get("id"), rec);
        for (Map<String, String> rec : s.section("routes")) routes.put(rec.get("id"), rec);

        // the saved route's areas in driving order, else every area nearest first; the user is at the nearest
        s.on("GET /mall/app/index2", false, r -> {
            Map<String, Object> nav = r.user == null ? null : r.user.navRecord;
            Map<String, String> route = nav == null ? null : routes.get(String.valueOf(nav.get("routeId")));
            boolean located = !blank(r.param("lng")) && !blank(r.param("lat"));
            double lng = located ? Double.parseDouble(r.param("lng")) : 0;
            double lat = located ? Double.parseDouble(r.param("lat")) : 0;
            List<ServiceArea> list = new ArrayList<>();
            for (ServiceArea a : serviceAreas) {
                if (route == null || split(a.routes).contains(route.get("id"))) list.add(a);
            }
            Map<String, Object> routeInfo = null;
            if (route != null) {
                list.sort(Comparator.comparingInt(a -> a.km));
                Map<String, String> from = areas.get(String.valueOf(nav.get("fromAreaCode")));
                Map<String, String> to = areas.get(String.valueOf(nav.get("toAreaCode")));
                if (route.get("toCity").equals(from.get("parentId"))) Collections.reverse(list);
                Map<String, String> fromCity = areas.get(from.get("parentId"));
                Map<String, String> toCity = areas.get(to.get("parentId"));
                routeInfo = map("fromProvName", areas.get(fromCity.get("parentId")).get("name"),
                        "fromCityName", fromCity.get("name"), "fromAreaName", from.get("name"), "fromAreaCode", from.get("id"),
                        "toProvName", areas.get(toCity.get("parentId")).get("name"), "toCityName", toCity.get("name"),
                        "toCityCode", toCity.get("id"), "toAreaName", to.get("name"), "toAreaCode", to.get("id"),
                        "routeName", route.get("name"), "routeId", route.get("id"));
            } else if (located) {
                list.sort(Comparator.comparingDouble(a -> km(a, lng, lat)));
            }
            ServiceArea at = located ? Collections.min(list, Comparator.comparingDouble(a -> km(a, lng, lat))) : null;
            List<Map<String, Object>> rows = new ArrayList<>();
            for (ServiceArea a : list) {
                rows.add(map("id", a.id, "name", a.name, "picUrl", a.picUrl, "intro", a.intro, "score", a.score,
                        "distance", located ? String.format("%.3f", km(a, lng, lat)) : "", "ifUserActiveHear", a == at,
                        "logoTag", blank(a.tag) ? null : map("title", a.tag, "color", a.tagColor)));
            }
            return ok(map("routeInfo", routeInfo, "allServiceArea", rows));
        });
        // the city's (or its district's city's) live weather from [weather]
        s.on("GET /common/weather/getGdWeather", false, r -> {
            String city = r.param("city");
            for (Map<String, String> w : s.section("weather")) {
                if (city != null && city.matches("\\d{6}") && (w.get("adcode").equals(city) || w.get("adcode").equals(city.substring(0, 4) + "00"))) {
                    return ok(map("lives", List.of(map("temperature", w.get("temperature"), "weather", w.get("weather")))));
                }
            }
            return fail(500, "未查询到城市天气");
        });
    }

    /** Great-circle distance in km from the given point. */
    private static double km(ServiceArea a, double lng, double lat) {
        double p1 = Math.toRadians(lat), p2 = Math.toRadians(a.lat);
        double dp = p2 - p1, dl = Math.toRadians(a.lng - lng);
        double h = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * 6371 * Math.asin(Math.sqrt(h));
    }
}
