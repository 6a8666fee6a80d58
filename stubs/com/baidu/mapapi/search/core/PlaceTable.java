// Part of the Baidu search stand-in (not an SDK class): the places that the geocoder, the nearby
// search and the location client's address lookup work over, read once from places.tsv beside
// this file (columns: kind, city, district, name, address, postcode, latitude, longitude; kind is
// 区县/商圈/小区 for areas, or the category a nearby search asks for: 公交, 地铁, 购物, 学校, 医院).
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PlaceTable {
    public static final class Place {
        public final String kind;
        public final String city;
        public final String district;
        public final String name;
        public final String address;
        public final String postCode;
        public final LatLng location;

        Place(String[] f) {
            kind = f[0];
            city = f[1];
            district = f[2];
            name = f[3];
            address = f[4];
            postCode = f[5];
            location = new LatLng(Double.parseDouble(f[6]), Double.parseDouble(f[7]));
        }
    }

    private static List<Place> places;

    private PlaceTable() {
    }

    public static synchronized List<Place> all() {
        if (places == null) {
            List<Place> list = new ArrayList<Place>();
            InputStream in = PlaceTable.class.getResourceAsStream("places.tsv");
            if (in == null) {
                throw new IllegalStateException("places.tsv is not on the class path");
            }
            try {
                BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
                String line;
                while ((line = reader.readLine()) != null) {
                    if (line.length() > 0 && !line.startsWith("#")) {
                        list.add(new Place(line.split("\t", -1)));
                    }
                }
                reader.close();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            places = Collections.unmodifiableList(list);
        }
        return places;
    }

    /** A city name without the 市 suffix, so "北京" and "北京市" compare equal. */
    public static String bareCity(String city) {
        return city == null ? null : city.endsWith("市") ? city.substring(0, city.length() - 1) : city;
    }
}
