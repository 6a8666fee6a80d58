/*
 * Part of the rent server stand-in: the listings from the seed data (cities, districts, business
 * areas, subway lines, communities, houses, agents, filter config) and the searches over them.
 */
package rentserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

class Catalog {

    /**
     * The status a house must carry to count as available: recommended, agentInfo, rentingIn and
     * similar keep only houses whose status equals it.
     */
    static final String RENTING = "出租中";

    /**
     * Kept whole because subways, cities and search_config are read from it on each request rather
     * than indexed.
     */
    final JSONObject seed;
    /**
     * Each map is keyed by the record's id and keeps the seed order, which is the order results
     * come out in where nothing sorts them; Collections.sort is stable, so that order also breaks
     * ties.
     */
    final Map<String, JSONObject> houses = new LinkedHashMap<String, JSONObject>();
    final Map<String, JSONObject> communities = new LinkedHashMap<String, JSONObject>();
    final Map<String, JSONObject> districts = new LinkedHashMap<String, JSONObject>();
    final Map<String, JSONObject> bizAreas = new LinkedHashMap<String, JSONObject>();
    final Map<String, JSONObject> agents = new LinkedHashMap<String, JSONObject>();
    final Map<String, JSONObject> cities = new LinkedHashMap<String, JSONObject>();

    /**
     * Indexes are built before the business areas, since those are gathered from the districts
     * map; a later seed entry with the same id replaces an earlier one.
     */
    Catalog(JSONObject seed) {
        this.seed = seed;
        index(seed.getJSONArray("houses"), "uid", houses);
        index(seed.getJSONArray("communities"), "community_id", communities);
        index(seed.getJSONArray("districts"), "district_id", districts);
        index(seed.getJSONArray("agents"), "agent_id", agents);
        index(seed.getJSONArray("cities"), "id", cities);
        for (JSONObject d : districts.values()) {
            // Business areas live only inside their district's biz_area array; stamping each with
            // its district_id lets suggestion and autoComplete find the district from the area
            // alone.
            for (Object b : d.getJSONArray("biz_area")) {
                JSONObject biz = (JSONObject) b;
                biz.put("district_id", d.getString("district_id"));
                bizAreas.put(biz.getString("biz_area_id"), biz);
            }
        }
    }

    private static void index(JSONArray items, String key, Map<String, JSONObject> into) {
        for (Object o : items) {
            // The key is read as a string, so numeric ids in the seed still match the string
            // parameters requests carry.
            into.put(((JSONObject) o).getString(key), (JSONObject) o);
        }
    }

    JSONObject house(String uid) {
        JSONObject h = houses.get(uid);
        if (h == null) {
            // An unknown uid is refused, unlike communityOf, which just answers null.
            throw RentServer.ApiError.refused("no such house: " + uid);
        }
        return h;
    }

    JSONObject communityOf(JSONObject house) {
        return communities.get(house.getString("community_id"));
    }

    static String url(RentServer.Request r, String path) {
        return r.base() + path;
    }

    /** A house as the lists show it (RentHouseListEntity and HomePageRecommendHouse read it). */
    JSONObject listItem(JSONObject h, RentServer.Request r) {
        // Several fields are put twice under the names different list entities read: room_code as
        // room_number, the community as name, and open_time as both create_time and update_time.
        JSONObject c = communityOf(h);
        JSONObject item = new JSONObject(true);
        for (String k : Arrays.asList("uid", "title", "rent_area", "rent_price", "rent_type", "room",
                "direction", "status", "floor", "top_floor", "open_time", "description", "block",
                "unit_name", "room_code")) {
            item.put(k, h.getString(k));
        }
        item.put("rent_unit", "元/月");
        item.put("room_number", h.getString("room_code"));
        item.put("community", c.getString("community"));
        item.put("name", c.getString("community"));
        item.put("district", districts.get(c.getString("district_id")).getString("district"));
        item.put("region", bizAreas.get(c.getString("biz_area_id")).getString("biz_area"));
        // Image 0 of the house, the same address photos gives its first picture.
        item.put("cover_photo", url(r, "images/" + h.getString("uid") + "_0"));
        item.put("category", h.getString("fitment"));
        // Longitude first, the "lng,lat" order that position parses back.
        item.put("position", c.getString("longitude") + "," + c.getString("latitude"));
        item.put("create_time", h.getString("open_time"));
        item.put("update_time", h.getString("open_time"));
        item.put("is_agent_recommend", h.getIntValue("recommend"));
        return item;
    }

    List<JSONObject> listItems(List<JSONObject> found, RentServer.Request r) {
        List<JSONObject> items = new ArrayList<JSONObject>();
        for (JSONObject h : found) {
            items.add(listItem(h, r));
        }
        return items;
    }

    /**
     * customer/getRentRoomList: houses filtered by the parameters the filter screens send, sorted
     * by order/sorter (nearest first for a position search) and paged.
     */
    Object rentRoomList(RentServer.Request r) {
        // A position with a distance limits houses to that radius and records each one's meters;
        // without them a station_line limits houses to 2000 m of any of its stations, or to the
        // given distance.
        List<JSONObject> found = new ArrayList<JSONObject>();
        final Map<String, Double> distance = new LinkedHashMap<String, Double>();
        LatLng near = position(r.get("position"));
        double radius = meters(r.get("distance"));
        List<LatLng> stations = lineStations(r);
        for (JSONObject h : houses.values()) {
            JSONObject c = communityOf(h);
            if (!matches(h, c, r)) {
                continue;
            }
            LatLng at = new LatLng(c.getDoubleValue("latitude"), c.getDoubleValue("longitude"));
            // lineStations answers null whenever a position parses, so the radius filter and the
            // line filter never both apply.
            if (near != null && radius > 0) {
                double d = DistanceUtil.getDistance(near, at);
                if (d > radius) {
                    continue;
                }
                distance.put(h.getString("uid"), d);
            } else if (stations != null && !nearAny(stations, at, radius > 0 ? radius : 2000)) {
                continue;
            }
            found.add(h);
        }
        // With a sorter, houses are ordered by that field; without one, by recommended then
        // newest, and a position search then re-sorts by distance, which, the sort being stable,
        // keeps that order among equal distances.
        sort(found, r.get("sorter"), r.get("order"));
        // Distances exist only when both position and distance were given, and then every house in
        // found has one, so the comparator never sees a missing entry.
        if (r.get("sorter").isEmpty() && !distance.isEmpty()) {
            Collections.sort(found, new Comparator<JSONObject>() {
                public int compare(JSONObject a, JSONObject b) {
                    return Double.compare(distance.get(a.getString("uid")), distance.get(b.getString("uid")));
                }
            });
        }
        // Paging happens after sorting so each page is a slice of the full order; the distance is
        // added to the paged items only, as whole meters, e.g. 1234.6 becomes "1235".
        List<JSONObject> items = listItems(Paging.page(found, r), r);
        for (JSONObject item : items) {
            Double d = distance.get(item.getString("uid"));
            if (d != null) {
                item.put("two_points_distance", String.valueOf(Math.round(d)));
            }
        }
        return Paging.wrap(items);
    }

    private boolean matches(JSONObject h, JSONObject c, RentServer.Request r) {
        // Every set filter must hold; an id filter that is empty, "0" or "不限" passes anything, and
        // the three ranges go through inRange.
        if (!equalsIfSet(r.get("city_id"), c.getString("city_id"))
                || !equalsIfSet(r.get("district_id"), c.getString("district_id"))
                || !equalsIfSet(r.get("biz_area_id"), c.getString("biz_area_id"))
                || !equalsIfSet(r.get("community_id"), c.getString("community_id"))
                || !equalsIfSet(r.get("rent_type"), h.getString("rent_type"))
                || !equalsIfSet(r.get("heat_way"), h.getString("heat_way"))
                || !inRange(r.get("rent_price"), h.getDoubleValue("rent_price"))
                || !inRange(r.get("rent_area"), h.getDoubleValue("rent_area"))
                || !inRange(r.get("room"), h.getDoubleValue("room"))) {
            return false;
        }
        String status = r.get("status");
        // status may name several values separated by ";", e.g. "a;b", and the house's status must
        // be one of them.
        if (!status.isEmpty() && !Arrays.asList(status.split(";")).contains(h.getString("status"))) {
            return false;
        }
        Set<String> has = new HashSet<String>(Arrays.asList(h.getString("house_features").split(",")));
        // Each wanted feature, comma-separated and trimmed, must be among the house's; empty parts
        // are skipped, so an empty house_features asks for nothing.
        for (String wanted : r.get("house_features").split(",")) {
            if (!wanted.trim().isEmpty() && !has.contains(wanted.trim())) {
                return false;
            }
        }
        return true;
    }

    /** Empty, "0" and "不限" put no limit. */
    private static boolean equalsIfSet(String wanted, String actual) {
        return wanted.isEmpty() || "0".equals(wanted) || "不限".equals(wanted) || wanted.equals(actual);
    }

    /**
     * A range as the filter views send it: "lo:hi" for a preset, "range:lo;hi" for a custom one, or
     * a single number.
     */
    static boolean inRange(String value, double actual) {
        if (value.isEmpty() || "不限".equals(value)) {
            return true;
        }
        // "range:1000;2000" becomes "1000:2000", the same form as a preset, so both share one
        // parse.
        String v = value.startsWith("range:") ? value.substring(6).replace(';', ':') : value;
        String[] bounds = v.split(":");
        // A single number must match exactly; split drops a trailing empty part, so "3:" also
        // means exactly 3.
        if (bounds.length == 1) {
            return actual == Double.parseDouble(bounds[0]);
        }
        // Both bounds are inclusive: "1000:2000" takes 1000 and 2000 themselves.
        return actual >= Double.parseDouble(bounds[0]) && actual <= Double.parseDouble(bounds[1]);
    }

    /** Sorts by a numeric house field; no sorter keeps recommended and then newest first. */
    static void sort(List<JSONObject> found, final String sorter, String order) {
        // Anything but "asc" sorts descending, so an empty order gives largest first.
        final int sign = "asc".equalsIgnoreCase(order) ? 1 : -1;
        Collections.sort(found, new Comparator<JSONObject>() {
            public int compare(JSONObject a, JSONObject b) {
                // With no sorter, order is ignored: higher recommend comes first, then the larger
                // open_time.
                if (sorter.isEmpty()) {
                    int rec = b.getIntValue("recommend") - a.getIntValue("recommend");
                    return rec != 0 ? rec : Double.compare(b.getDoubleValue("open_time"), a.getDoubleValue("open_time"));
                }
                return sign * Double.compare(a.getDoubleValue(sorter), b.getDoubleValue(sorter));
            }
        });
    }

    /** "lng,lat" as the app sends it, or null. */
    static LatLng position(String p) {
        // An empty or one-part string splits to one piece and so gives null; that is how callers
        // tell "no position" apart.
        String[] parts = p.split(",");
        if (parts.length != 2) {
            return null;
        }
        try {
            // The app sends longitude first, while LatLng takes latitude first: "116.4,39.9"
            // becomes LatLng(39.9, 116.4).
            return new LatLng(Double.parseDouble(parts[1]), Double.parseDouble(parts[0]));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** "10km", "9990m" or a number of meters; 0 when not given. */
    static double meters(String d) {
        // Empty means no limit; callers treat 0 as not given, and text that is not a number throws
        // NumberFormatException.
        if (d.isEmpty()) {
            return 0;
        }
        if (d.endsWith("km")) {
            // "10km" gives 10000; the "km" test comes first because "10km" also ends in "m".
            return Double.parseDouble(d.substring(0, d.length() - 2)) * 1000;
        }
        return Double.parseDouble(d.endsWith("m") ? d.substring(0, d.length() - 1) : d);
    }

    /** The stations of the line named by station_line, when no position narrows it to one. */
    private List<LatLng> lineStations(RentServer.Request r) {
        String line = r.get("station_line");
        // Null means no line filter; an empty list, from a line with no stations in this city,
        // makes nearAny fail for every house, so the search finds nothing.
        if (line.isEmpty() || position(r.get("position")) != null) {
            return null;
        }
        List<LatLng> at = new ArrayList<LatLng>();
        for (Object o : seed.getJSONArray("subways")) {
            JSONObject sub = (JSONObject) o;
            // An unset, "0" or "不限" city takes the line from any city.
            if (line.equals(sub.getString("station_line")) && equalsIfSet(r.get("city_id"), sub.getString("city_id"))) {
                for (Object s : sub.getJSONArray("subwaystation")) {
                    at.add(position(((JSONObject) s).getString("position")));
                }
            }
        }
        return at;
    }

    /**
     * True as soon as one station is within radius meters; an empty list gives false.
     */
    private static boolean nearAny(List<LatLng> points, LatLng at, double radius) {
        for (LatLng p : points) {
            if (DistanceUtil.getDistance(p, at) <= radius) {
                return true;
            }
        }
        return false;
    }

    /** customer/getHomePageRecommendHouse: recommended houses still for rent, newest first. */
    Object recommended(RentServer.Request r) {
        List<JSONObject> found = new ArrayList<JSONObject>();
        for (JSONObject h : houses.values()) {
            // Only houses with recommend exactly 1 that are still for rent.
            if (h.getIntValue("recommend") == 1 && RENTING.equals(h.getString("status"))) {
                found.add(h);
            }
        }
        // Descending because sort treats any order but "asc" as descending.
        sort(found, "open_time", "desc");
        return Paging.wrap(listItems(Paging.page(found, r), r));
    }

    /** An agent's record with the avatar picture and the number of houses the agent lets. */
    JSONObject agentInfo(String agentId, RentServer.Request r) {
        JSONObject info = new JSONObject(true);
        // putAll builds a new object, so the avatar and house_count set below go on it rather than
        // on the agents map's record.
        info.putAll(agents.get(agentId));
        info.put("agent_avatar", url(r, "images/agent" + agentId));
        int count = 0;
        for (JSONObject h : houses.values()) {
            // The count takes only houses still for rent, not every house the agent has.
            if (agentId.equals(h.getString("agent_id")) && RENTING.equals(h.getString("status"))) {
                count++;
            }
        }
        info.put("house_count", count);
        return info;
    }

    private JSONArray photos(RentServer.Request r, String id, String... types) {
        JSONArray photos = new JSONArray();
        // Picture i of id is served at images/<id>_<i>; the type labels only give count and
        // captions, and origin and thumb share one address.
        for (int i = 0; i < types.length; i++) {
            JSONObject p = new JSONObject(true);
            p.put("type", types[i]);
            p.put("origin", url(r, "images/" + id + "_" + i));
            p.put("thumb", url(r, "images/" + id + "_" + i));
            photos.add(p);
        }
        return photos;
    }

    private List<JSONObject> rentingIn(String communityId, String exceptUid) {
        List<JSONObject> found = new ArrayList<JSONObject>();
        for (JSONObject h : houses.values()) {
            // With exceptUid null no house is excluded, since a uid never equals null.
            if (communityId.equals(h.getString("community_id")) && RENTING.equals(h.getString("status"))
                    && !h.getString("uid").equals(exceptUid)) {
                found.add(h);
            }
        }
        return found;
    }

    /** customer/getRentRoomDetails: one house with its community, agent and related houses. */
    JSONObject detail(RentServer.Request r, String account, Customer customer) {
        JSONObject h = house(r.need("uid"));
        JSONObject c = communityOf(h);
        // Starts from the list item so the detail carries every list field, then adds the
        // detail-only ones.
        JSONObject d = listItem(h, r);
        for (String k : Arrays.asList("living_room", "washroom", "kitchen", "balcony", "fitment",
                "heat_way", "house_features", "pay_type")) {
            d.put(k, h.getString(k));
        }
        // house_id is the uid without its first character.
        d.put("house_id", h.getString("uid").substring(1));
        d.put("type", h.getString("rent_type"));
        d.put("decoration", h.getString("fitment"));
        // Built from room and living_room, e.g. 2 and 1 give "2室1厅".
        d.put("house_type", h.getString("room") + "室" + h.getString("living_room") + "厅");
        d.put("district_id", c.getString("district_id"));
        d.put("region_id", c.getString("biz_area_id"));
        d.put("community_id", c.getString("community_id"));
        d.put("community_info", c.getString("community_info"));
        d.put("building_type", c.getString("building_type"));
        d.put("purpose", c.getString("purpose"));
        d.put("photos", photos(r, h.getString("uid"), "客厅", "卧室", "厨房"));
        d.put("agent_info", agentInfo(h.getString("agent_id"), r));
        d.put("roommate_info", new JSONArray());
        d.put("bank_description", new JSONArray());
        List<JSONObject> same = rentingIn(c.getString("community_id"), h.getString("uid"));
        // The count covers every other house for rent in the community, while the list shows only
        // the first three of them.
        d.put("community_rooms_count", same.size());
        d.put("rent_rooms_in_community", listItems(same.subList(0, Math.min(3, same.size())), r));
        d.put("recommend_rent_rooms", listItems(similar(h), r));
        // Both flags are 0 without a login, so customer is only asked about an account that is
        // logged in.
        d.put("is_favorite", account != null && customer.favorites(account).contains(h.getString("uid")) ? 1 : 0);
        d.put("is_wish_list", account != null && customer.wishes(account).contains(h.getString("uid")) ? 1 : 0);
        return d;
    }

    /** Up to three houses for rent in the same district whose rent is closest to this one's. */
    private List<JSONObject> similar(final JSONObject h) {
        String district = communityOf(h).getString("district_id");
        List<JSONObject> found = new ArrayList<JSONObject>();
        for (JSONObject o : houses.values()) {
            // Identity comparison leaves out the house itself.
            if (o != h && RENTING.equals(o.getString("status"))
                    && district.equals(communityOf(o).getString("district_id"))) {
                found.add(o);
            }
        }
        // Nearest rent first: for a 3000 house, one at 2800 (200 off) comes before one at 3500
        // (500 off).
        Collections.sort(found, new Comparator<JSONObject>() {
            public int compare(JSONObject a, JSONObject b) {
                double p = h.getDoubleValue("rent_price");
                return Double.compare(Math.abs(a.getDoubleValue("rent_price") - p), Math.abs(b.getDoubleValue("rent_price") - p));
            }
        });
        // At most three; fewer when the district has fewer other houses for rent.
        return found.subList(0, Math.min(3, found.size()));
    }

    /** data/getRentHouseCommunityInfo: a community with the houses for rent in it. */
    JSONObject communityDetail(RentServer.Request r) {
        String id = r.need("community_id");
        JSONObject c = communities.get(id);
        if (c == null) {
            throw RentServer.ApiError.refused("no such community: " + id);
        }
        JSONObject d = new JSONObject(true);
        d.putAll(c);
        // The copy drops city_id from the answer.
        d.remove("city_id");
        d.put("district_name", districts.get(c.getString("district_id")).getString("district"));
        d.put("biz_area_name", bizAreas.get(c.getString("biz_area_id")).getString("biz_area"));
        List<JSONObject> renting = rentingIn(id, null);
        // An empty sorter orders by recommended then newest, and the first five of those are
        // listed.
        sort(renting, "", "");
        d.put("community_rooms_count", renting.size());
        d.put("rent_house_list", listItems(renting.subList(0, Math.min(5, renting.size())), r));
        d.put("photos", photos(r, "community" + id, "外景", "园林"));
        return d;
    }

    /**
     * data/autoCompleteSearchInfo and data/autoCompleteCommunity: names in the city holding the
     * typed text. type 1 is a community (with the number of its houses, as the map counts them), 2 a
     * subway station, 3 a business area.
     */
    List<JSONObject> autoComplete(RentServer.Request r, boolean communitiesOnly) {
        String city = r.get("city_id");
        String text = r.get("community_name");
        List<JSONObject> found = new ArrayList<JSONObject>();
        // Nothing is searched for empty text, so an empty list comes back rather than every place.
        if (text.isEmpty()) {
            return found;
        }
        for (JSONObject c : communities.values()) {
            // Cities are compared exactly here, so a missing city_id matches no community, unlike
            // the "0" or "不限" handling of the searches.
            if (c.getString("city_id").equals(city) && c.getString("community").contains(text)) {
                JSONObject o = suggestion(1, c.getString("community"), c.getString("biz_area_id"), c);
                o.put("community_id", c.getString("community_id"));
                o.put("community", c.getString("community"));
                // This counts every house in the community whatever its status, the number the map
                // shows, not just those for rent.
                o.put("count", houses.values().stream()
                        .filter(h -> c.getString("community_id").equals(h.getString("community_id"))).count());
                found.add(o);
            }
        }
        // Communities come first, then stations, then business areas; autoCompleteCommunity stops
        // after communities.
        if (communitiesOnly) {
            return found;
        }
        for (Object o : seed.getJSONArray("subways")) {
            JSONObject line = (JSONObject) o;
            if (!line.getString("city_id").equals(city)) {
                continue;
            }
            for (Object s : line.getJSONArray("subwaystation")) {
                JSONObject st = (JSONObject) s;
                if (st.getString("station_name").contains(text)) {
                    LatLng at = position(st.getString("position"));
                    JSONObject m = new JSONObject(true);
                    m.put("type", 2);
                    m.put("name", st.getString("station_name"));
                    m.put("value", st.getString("station_name"));
                    m.put("station_name", st.getString("station_name"));
                    m.put("station_line", line.getString("station_line"));
                    m.put("station_line_id", line.getString("id"));
                    // Coordinates come from the parsed station position and go out as strings,
                    // like those of the other suggestions.
                    m.put("longitude", String.valueOf(at.longitude));
                    m.put("latitude", String.valueOf(at.latitude));
                    found.add(m);
                }
            }
        }
        for (JSONObject b : bizAreas.values()) {
            JSONObject d = districts.get(b.getString("district_id"));
            if (d.getString("city_id").equals(city) && b.getString("biz_area").contains(text)) {
                // A business area is its own area, so its id is passed as the bizAreaId.
                found.add(suggestion(3, b.getString("biz_area"), b.getString("biz_area_id"), b));
            }
        }
        return found;
    }

    /** A community (type 1) or business area (type 3) suggestion: its name, district, area and position. */
    private JSONObject suggestion(int type, String name, String bizAreaId, JSONObject place) {
        // The district is found through the area's district_id stamped by the constructor, so a
        // community needs only its biz_area_id to be placed.
        JSONObject biz = bizAreas.get(bizAreaId);
        JSONObject d = districts.get(biz.getString("district_id"));
        JSONObject o = new JSONObject(true);
        o.put("type", type);
        o.put("name", name);
        o.put("value", name);
        o.put("district_id", d.getString("district_id"));
        o.put("district", d.getString("district"));
        o.put("biz_area_id", bizAreaId);
        o.put("biz_area", biz.getString("biz_area"));
        o.put("latitude", place.getString("latitude"));
        o.put("longitude", place.getString("longitude"));
        return o;
    }

    /** customer/getSubwayList: the city's lines with their stations. */
    Object subwayList(RentServer.Request r) {
        String city = r.need("city_id");
        JSONArray lines = new JSONArray();
        for (Object o : seed.getJSONArray("subways")) {
            JSONObject line = (JSONObject) o;
            if (line.getString("city_id").equals(city)) {
                // Each line and each station is cloned, the station_line_id is put on the station
                // clones, and the line clone gets the new array.
                JSONObject l = (JSONObject) line.clone();
                JSONArray stations = new JSONArray();
                for (Object s : line.getJSONArray("subwaystation")) {
                    JSONObject st = (JSONObject) ((JSONObject) s).clone();
                    st.put("station_line_id", line.getString("id"));
                    stations.add(st);
                }
                l.put("subwaystation", stations);
                lines.add(l);
            }
        }
        return Paging.wrap(lines);
    }

    /**
     * customer/getSearchConfig: the filter config with the first city's districts, each led by an
     * "不限" entry with id "0", as the filter screens expect.
     */
    JSONObject searchConfig() {
        // Only the first city in the seed gets its districts into the config.
        JSONObject config = (JSONObject) seed.getJSONObject("search_config").clone();
        String city = seed.getJSONArray("cities").getJSONObject(0).getString("id");
        JSONArray list = new JSONArray();
        // The list opens with a "不限" district, id "0", which equalsIfSet treats as no limit.
        list.add(unlimited("district_id", "district"));
        for (JSONObject d : districts.values()) {
            if (city.equals(d.getString("city_id"))) {
                JSONObject copy = (JSONObject) d.clone();
                JSONArray biz = new JSONArray();
                // Each district's areas open with a "不限" area carrying the district's coordinates,
                // followed by its own areas.
                JSONObject whole = unlimited("biz_area_id", "biz_area");
                // the whole district: the map centres on it
                whole.put("latitude", d.getString("latitude"));
                whole.put("longitude", d.getString("longitude"));
                biz.add(whole);
                biz.addAll(d.getJSONArray("biz_area"));
                copy.put("biz_area", biz);
                list.add(copy);
            }
        }
        config.put("districts", list);
        return config;
    }

    private static JSONObject unlimited(String idKey, String nameKey) {
        JSONObject o = new JSONObject(true);
        o.put(idKey, "0");
        o.put(nameKey, "不限");
        // A "不限" district gets a single "不限" area; the inner call is for biz_area_id, so the
        // recursion stops after one level.
        if ("district_id".equals(idKey)) {
            JSONArray biz = new JSONArray();
            biz.add(unlimited("biz_area_id", "biz_area"));
            o.put("biz_area", biz);
        }
        return o;
    }

    /**
     * customer/communityMap: the cities, districts, business areas or communities (type) within
     * distance of position, each with the number of houses in it (the list of a place shows them all).
     */
    Object communityMap(RentServer.Request r) {
        // An empty type means community; any other unknown type also falls back to the communities
        // map.
        String type = r.get("type").isEmpty() ? "community" : r.get("type");
        LatLng center = position(r.get("position"));
        double radius = meters(r.get("distance"));
        JSONArray found = new JSONArray();
        Map<String, JSONObject> places = "city".equals(type) ? cities : "district".equals(type) ? districts
                : "biz_area".equals(type) ? bizAreas : communities;
        for (Map.Entry<String, JSONObject> e : places.entrySet()) {
            JSONObject p = e.getValue();
            LatLng at = new LatLng(p.getDoubleValue("latitude"), p.getDoubleValue("longitude"));
            // Places are limited only when both a position and a distance are given; otherwise
            // every place of the type is returned.
            if (center != null && radius > 0 && DistanceUtil.getDistance(center, at) > radius) {
                continue;
            }
            int count = 0;
            for (JSONObject h : houses.values()) {
                // The house's community holds the place's id under type + "_id", e.g. type
                // "district" reads district_id and type "community" its own community_id; every
                // status counts.
                if (e.getKey().equals(communityOf(h).getString(type + "_id"))) {
                    count++;
                }
            }
            // Cities keep their name under "name", the other records under the type key itself,
            // e.g. "district".
            String name = p.getString("city".equals(type) ? "name" : type);
            JSONObject o = new JSONObject(true);
            o.put("id", e.getKey());
            o.put("title", name);
            o.put(type, name);
            o.put(type + "_id", e.getKey());
            o.put("latitude", p.getString("latitude"));
            o.put("longitude", p.getString("longitude"));
            o.put("rent_house_count", count);
            found.add(o);
        }
        return Paging.wrap(found);
    }
}
