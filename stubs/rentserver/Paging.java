/*
 * Part of the rent server stand-in: paging of lists by the page, page_size and last_id the app sends.
 */
package rentserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

final class Paging {

    private Paging() {
    }

    /**
     * One page. A last_id other than "0" that names an item (by uid or id) continues after it;
     * otherwise page (from 1) and page_size (20 when not given) pick the slice.
     */
    static <T extends JSONObject> List<T> page(List<T> all, RentServer.Request r) {
        int size = r.number("page_size", 20);
        int from = (r.number("page", 1) - 1) * size;
        String last = r.get("last_id");
        if (!last.isEmpty() && !"0".equals(last)) {
            for (int i = 0; i < all.size(); i++) {
                if (last.equals(all.get(i).getString("uid")) || last.equals(all.get(i).getString("id"))) {
                    from = i + 1;
                }
            }
        }
        if (from < 0 || size <= 0 || from >= all.size()) {
            return new ArrayList<T>();
        }
        return new ArrayList<T>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /** The reply of a list read under the key "data": {"data":[...]}. */
    static JSONObject wrap(List<?> items) {
        JSONObject o = new JSONObject(true);
        o.put("data", items);
        return o;
    }
}
