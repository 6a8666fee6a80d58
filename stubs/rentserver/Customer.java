/*
 * Part of the rent server stand-in: what a logged-in customer has and changes - favourites, the
 * wish list, viewing appointments, entrusted houses and their surveys, orders, rented houses with
 * their repayments, call requests - kept per account.
 */
package rentserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

class Customer {

    static final long DAY = 24 * 3600 * 1000L;

    private final Catalog catalog;
    private final Map<String, LinkedHashSet<String>> favorites = new HashMap<String, LinkedHashSet<String>>();
    private final Map<String, LinkedHashSet<String>> wishes = new HashMap<String, LinkedHashSet<String>>();
    final List<JSONObject> appointments = new ArrayList<JSONObject>();
    final List<JSONObject> entrusts = new ArrayList<JSONObject>();
    final List<JSONObject> orders = new ArrayList<JSONObject>();
    final List<JSONObject> leases = new ArrayList<JSONObject>();
    final List<JSONObject> calls = new ArrayList<JSONObject>();

    Customer(JSONObject seed, Catalog catalog) {
        this.catalog = catalog;
        add(seed, "appointments", appointments);
        add(seed, "entrusts", entrusts);
        add(seed, "orders", orders);
        add(seed, "leases", leases);
    }

    private static void add(JSONObject seed, String key, List<JSONObject> into) {
        for (Object o : seed.getJSONArray(key)) {
            into.add((JSONObject) o);
        }
    }

    LinkedHashSet<String> favorites(String account) {
        return favorites.computeIfAbsent(account, k -> new LinkedHashSet<String>());
    }

    LinkedHashSet<String> wishes(String account) {
        return wishes.computeIfAbsent(account, k -> new LinkedHashSet<String>());
    }

    /**
     * customer/addRentRoomFavorite: toggles the house; the reply holds the favourite record when
     * it was added and a null favorite when it was removed.
     */
    JSONObject toggleFavorite(String account, RentServer.Request r) {
        JSONObject h = catalog.house(r.need("uid"));
        JSONObject reply = new JSONObject(true);
        if (favorites(account).remove(h.getString("uid"))) {
            reply.put("favorite", null);
            return reply;
        }
        favorites(account).add(h.getString("uid"));
        JSONObject f = new JSONObject(true);
        String now = String.valueOf(System.currentTimeMillis() / 1000);
        f.put("id", String.valueOf(favorites(account).size()));
        f.put("customer_id", account);
        f.put("source_id", h.getString("uid"));
        f.put("type", "rent");
        f.put("city_id", catalog.communityOf(h).getString("city_id"));
        f.put("if_deleted", "0");
        f.put("create_time", now);
        f.put("update_time", now);
        reply.put("favorite", f);
        return reply;
    }

    /** customer/deleteRentFavorite. */
    JSONObject deleteFavorite(String account, RentServer.Request r) {
        String uid = r.need("uid");
        if (!favorites(account).remove(uid)) {
            throw RentServer.ApiError.refused("not a favourite: " + uid);
        }
        return new JSONObject();
    }

    /** customer/addRentRoomToWishList: toggles the house on the wish list. */
    JSONObject toggleWish(String account, RentServer.Request r) {
        JSONObject h = catalog.house(r.need("uid"));
        String uid = h.getString("uid");
        boolean added = !wishes(account).remove(uid);
        if (added) {
            if (!Catalog.RENTING.equals(h.getString("status"))) {
                throw RentServer.ApiError.refused("house is not for rent: " + uid);
            }
            wishes(account).add(uid);
        }
        JSONObject reply = new JSONObject(true);
        reply.put("is_wish_list", added ? 1 : 0);
        return reply;
    }

    /** Newest first, as list items; for the wish list a house no longer for rent shows "失效". */
    private Object houseList(LinkedHashSet<String> uids, RentServer.Request r, boolean wish) {
        List<JSONObject> found = new ArrayList<JSONObject>();
        for (String uid : uids) {
            JSONObject item = catalog.listItem(catalog.house(uid), r);
            if (wish && !Catalog.RENTING.equals(item.getString("status"))) {
                item.put("status", "失效");
            }
            found.add(0, item);
        }
        return Paging.wrap(Paging.page(found, r));
    }

    Object favoriteList(String account, RentServer.Request r) {
        return houseList(favorites(account), r, false);
    }

    Object wishList(String account, RentServer.Request r) {
        return houseList(wishes(account), r, true);
    }

    /**
     * customer/addRentAppointment: a viewing of the houses (uid, comma-separated) on the day
     * (time, seconds) in the part of the day (free). It waits for an agent (status 0).
     */
    JSONObject addAppointment(String account, RentServer.Request r) {
        String[] uids = r.need("uid").split(",");
        for (String uid : uids) {
            if (!Catalog.RENTING.equals(catalog.house(uid).getString("status"))) {
                throw RentServer.ApiError.refused("house is not for rent: " + uid);
            }
        }
        long day = Long.parseLong(r.need("time"));
        if (day * 1000 < System.currentTimeMillis() - DAY) {
            throw RentServer.ApiError.refused("the day has passed");
        }
        JSONObject a = new JSONObject(true);
        a.put("id", String.valueOf(appointments.size() + 1));
        a.put("account", account);
        a.put("rent_room_ids", r.get("uid"));
        a.put("visit_time", day);
        a.put("visit_time_free", r.need("free"));
        a.put("status", 0);
        a.put("is_rate", 0);
        a.put("agent_id", catalog.house(uids[0]).getString("agent_id"));
        a.put("created", System.currentTimeMillis());
        appointments.add(a);
        return appointment(a, r);
    }

    private JSONObject appointment(JSONObject a, RentServer.Request r) {
        JSONObject o = new JSONObject(true);
        for (String k : new String[]{"id", "rent_room_ids", "visit_time", "visit_time_free", "status", "is_rate",
                "real_visit_time"}) {
            o.put(k, a.get(k));
        }
        o.put("visit_id", a.getString("id"));
        o.put("rent_house_ids", a.getString("rent_room_ids"));
        long days = Math.floorDiv(a.getLongValue("visit_time") * 1000 - System.currentTimeMillis() + DAY - 1, DAY);
        o.put("days", a.getIntValue("status") > 1 || days < 0 ? "" : days == 0 ? "今天" : String.valueOf(days));
        if (a.getIntValue("status") > 0 && catalog.agents.containsKey(a.getString("agent_id"))) {
            JSONObject info = catalog.agentInfo(a.getString("agent_id"), r);
            for (String k : new String[]{"agent_id", "agent_name", "agent_tel"}) {
                o.put(k, info.get(k));
            }
            o.put("agent_info", info);
        }
        JSONArray houses = new JSONArray();
        for (String uid : a.getString("rent_room_ids").split(",")) {
            houses.add(catalog.listItem(catalog.house(uid), r));
        }
        o.put("house_list", houses);
        return o;
    }

    /** customer/getCustomerAppointmentList: newest first. */
    Object appointmentList(String account, RentServer.Request r) {
        return Paging.page(newestFirst(appointments, account, a -> appointment(a, r)), r);
    }

    /** This account's items, newest first, each as shown. */
    private static List<JSONObject> newestFirst(List<JSONObject> items, String account,
                                                Function<JSONObject, JSONObject> shown) {
        List<JSONObject> mine = new ArrayList<JSONObject>();
        for (JSONObject o : items) {
            if (account.equals(o.getString("account"))) {
                mine.add(0, shown.apply(o));
            }
        }
        return mine;
    }

    private JSONObject owned(List<JSONObject> items, String account, String id, String what) {
        for (JSONObject o : items) {
            if (account.equals(o.getString("account")) && id.equals(o.getString("id"))) {
                return o;
            }
        }
        throw RentServer.ApiError.refused("no such " + what + ": " + id);
    }

    /**
     * customer/rateRentAppointment and customer/rateCustomerRentSurvey: the customer's rating of
     * the agent after a viewing (status 2) or after the survey of an entrusted house (status 2).
     */
    JSONObject rate(String account, RentServer.Request r, boolean appointment) {
        JSONObject item = owned(appointment ? appointments : entrusts, account, r.need("id"),
                appointment ? "appointment" : "entrusted house");
        if (item.getIntValue("is_rate") == 1) {
            throw RentServer.ApiError.refused("already rated");
        }
        if (item.getIntValue("status") != 2) {
            throw RentServer.ApiError.refused("nothing to rate yet");
        }
        JSONObject survey = new JSONObject(true);
        survey.put("id", Integer.parseInt(item.getString("id")));
        survey.put("item_id", Integer.parseInt(item.getString("id")));
        survey.put("type", appointment ? "appointment" : "survey");
        survey.put("agent_id", Integer.parseInt(item.getString("agent_id")));
        for (String k : new String[]{"attitude", "experience", "honest"}) {
            survey.put(k, Math.round(Float.parseFloat(r.need(k))));
        }
        survey.put("note", r.get("note"));
        survey.put("create_time", System.currentTimeMillis() / 1000);
        survey.put("update_time", System.currentTimeMillis() / 1000);
        item.put("survey", survey);
        item.put("is_rate", 1);
        if (appointment) {
            item.put("status", 3);
        }
        return survey;
    }

    /** customer/getRentAppointmentRate and customer/getRateCustomerRentSurvey. */
    JSONObject rating(String account, RentServer.Request r, boolean appointment) {
        JSONObject item = owned(appointment ? appointments : entrusts, account, r.need("id"),
                appointment ? "appointment" : "entrusted house");
        if (item.getJSONObject("survey") == null) {
            throw RentServer.ApiError.refused("not rated yet");
        }
        return item.getJSONObject("survey");
    }

    /** customer/customerSubmitHouse: a house the customer entrusts for letting; awaits a survey. */
    JSONObject submitHouse(String account, RentServer.Request r) {
        String rooms = r.need("room_number"), halls = r.need("hall_number"), price = r.need("month_rent_price");
        if (!rooms.matches("\\d+") || !halls.matches("\\d+") || !price.matches("\\d+(\\.\\d+)?")) {
            throw RentServer.ApiError.refused("rooms, halls and rent must be numbers");
        }
        JSONObject e = new JSONObject(true);
        e.put("id", entrusts.size() + 1);
        e.put("account", account);
        e.put("community", r.need("community"));
        e.put("room_number", rooms);
        e.put("hall_number", halls);
        e.put("rent_price", price);
        e.put("status", 0);
        e.put("is_rate", 0);
        e.put("created", System.currentTimeMillis());
        entrusts.add(e);
        return entrust(e, r);
    }

    private static final String[] ENTRUST_STATES = {"待勘察", "已预约勘察", "已勘察", "已出租"};

    private JSONObject entrust(JSONObject e, RentServer.Request r) {
        JSONObject o = new JSONObject(true);
        for (String k : new String[]{"id", "community", "room_number", "hall_number", "rent_price", "status",
                "is_rate", "survey_time", "real_survey_time"}) {
            o.put(k, e.get(k));
        }
        o.put("title", e.getString("community") + " " + e.getString("room_number") + "室" + e.getString("hall_number") + "厅");
        o.put("status_des", ENTRUST_STATES[Math.min(e.getIntValue("status"), ENTRUST_STATES.length - 1)]);
        if (catalog.agents.containsKey(e.getString("agent_id"))) {
            JSONObject agent = catalog.agentInfo(e.getString("agent_id"), r);
            for (String k : new String[]{"agent_id", "agent_name", "agent_tel", "agent_im", "agent_avatar"}) {
                o.put(k, agent.get(k));
            }
        }
        o.put("contract_photos", new JSONArray());
        o.put("contract_photo_count", "0");
        return o;
    }

    /** customer/getCustomerSubmitHouse: the customer's entrusted houses, newest first. */
    Object entrustList(String account, RentServer.Request r) {
        return Paging.wrap(Paging.page(newestFirst(entrusts, account, e -> entrust(e, r)), r));
    }

    private JSONObject order(JSONObject o, RentServer.Request r, boolean detail) {
        JSONObject h = catalog.house(o.getString("house_uid"));
        JSONObject c = catalog.communityOf(h);
        JSONObject item = new JSONObject(true);
        item.put("id", o.getString("id"));
        item.put("order_number", o.getString("order_number"));
        item.put("sign_house", h.getString("title"));
        item.put("sign_address", catalog.districts.get(c.getString("district_id")).getString("district")
                + c.getString("community") + h.getString("block") + h.getString("unit_name"));
        item.put("sign_closing_time", o.getString("sign_closing_time"));
        item.put("deposit_money", detail ? o.getIntValue("deposit_money") : (Object) o.getString("deposit_money"));
        item.put("status", detail ? o.getIntValue("status") : (Object) o.getString("status"));
        if (detail) {
            item.put("room_uid", h.getString("uid"));
            item.put("rent_price", h.getString("rent_price"));
            item.put("pay_type", h.getString("pay_type"));
            for (String k : new String[]{"start_time", "end_time", "customer_name", "goods_info", "fee_info"}) {
                item.put(k, o.get(k));
            }
            item.put("agent_info", catalog.agentInfo(h.getString("agent_id"), r));
        }
        return item;
    }

    /** customer/getOrderList: newest signing first. */
    Object orderList(String account, RentServer.Request r) {
        return Paging.wrap(Paging.page(newestFirst(orders, account, o -> order(o, r, false)), r));
    }

    /** customer/getOrderDetail. */
    JSONObject orderDetail(String account, RentServer.Request r) {
        return order(owned(orders, account, r.need("id"), "order"), r, true);
    }

    /** customer/callForOrder: asks the agent of an unfinished order to call back. */
    JSONObject callForOrder(String account, RentServer.Request r) {
        JSONObject o = owned(orders, account, r.need("order_id"), "order");
        if (o.getIntValue("status") != 0) {
            throw RentServer.ApiError.refused("order is already signed");
        }
        return call(account, "order", o.getString("id"));
    }

    /**
     * customer/anonymousCall: a call to an agent (type customer_agent, id the agent's chat id
     * without host) through a hidden number.
     */
    JSONObject anonymousCall(String account, RentServer.Request r) {
        String id = r.need("id");
        for (JSONObject agent : catalog.agents.values()) {
            if (agent.getString("agent_im").startsWith(id + "@")) {
                return call(account, r.need("type"), agent.getString("agent_id"));
            }
        }
        throw RentServer.ApiError.refused("no such agent: " + id);
    }

    private JSONObject call(String account, String type, String target) {
        JSONObject c = new JSONObject(true);
        c.put("call_id", String.valueOf(calls.size() + 1));
        c.put("account", account);
        c.put("type", type);
        c.put("target", target);
        c.put("time", System.currentTimeMillis() / 1000);
        calls.add(c);
        return c;
    }

    /** customer/myLeaseHouseList: rented houses; the contract shows the next instalment first. */
    Object leaseList(String account, RentServer.Request r) {
        List<JSONObject> mine = new ArrayList<JSONObject>();
        for (JSONObject l : leases) {
            if (!account.equals(l.getString("account"))) {
                continue;
            }
            JSONObject h = catalog.house(l.getString("house_uid"));
            JSONObject o = new JSONObject(true);
            o.put("room_id", l.getIntValue("room_id"));
            o.put("house_id", Integer.parseInt(h.getString("uid").substring(1)));
            o.put("house_uid", h.getString("uid"));
            o.put("document_id", l.getIntValue("document_id"));
            o.put("deal_price", l.getIntValue("deal_price"));
            o.put("start_date", l.getString("start_date"));
            o.put("end_date", l.getString("end_date"));
            o.put("room_number", h.getString("room_code"));
            o.put("house_type", h.getString("room") + "室" + h.getString("living_room") + "厅");
            o.put("property_address", catalog.communityOf(h).getString("community") + h.getString("block"));
            o.put("agent_info", catalog.agentInfo(h.getString("agent_id"), r));
            JSONArray images = new JSONArray();
            for (Object i : l.getJSONArray("bank_deal_image")) {
                JSONObject img = (JSONObject) ((JSONObject) i).clone();
                img.put("image_url", Catalog.url(r, img.getString("image_url")));
                images.add(img);
            }
            o.put("bank_deal_image", images);
            JSONArray unpaid = new JSONArray();
            int paid = 0;
            for (Object p : l.getJSONArray("repayments")) {
                if (((JSONObject) p).getIntValue("repayStatus") == 2) {
                    paid++;
                } else {
                    unpaid.add(p);
                }
            }
            JSONObject contract = new JSONObject(true);
            int total = l.getJSONArray("repayments").size();
            contract.put("status", paid == total ? 2 : l.getIntValue("contract_status"));
            contract.put("type", l.getString("contract_type"));
            contract.put("total_price", String.valueOf(l.getIntValue("deal_price") * total));
            contract.put("stage_total", String.valueOf(total));
            contract.put("stage_done", String.valueOf(paid));
            contract.put("reason", l.getString("reason"));
            contract.put("repaymentHistory", unpaid);
            o.put("contract_info", contract);
            mine.add(o);
        }
        return Paging.wrap(Paging.page(mine, r));
    }

    /** customer/getRepaymentHistory: the paid instalments of a rented house (id), latest first. */
    Object repayments(String account, RentServer.Request r) {
        String id = r.need("id");
        for (JSONObject l : leases) {
            if (account.equals(l.getString("account")) && id.equals(l.getString("room_id"))) {
                List<JSONObject> paid = new ArrayList<JSONObject>();
                for (Object p : l.getJSONArray("repayments")) {
                    if (((JSONObject) p).getIntValue("repayStatus") == 2) {
                        paid.add(0, (JSONObject) p);
                    }
                }
                return Paging.page(paid, r);
            }
        }
        throw RentServer.ApiError.refused("no such rented house: " + id);
    }
}
