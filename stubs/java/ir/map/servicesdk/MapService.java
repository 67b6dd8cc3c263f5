// Stand-in for the map.ir service SDK's MapService: reverse geocoding and text search over a small
// built-in list of Tehran places instead of the map.ir servers. Answers arrive on the main looper.
package ir.map.servicesdk;

import android.os.Handler;
import android.os.Looper;

import ir.map.servicesdk.enums.SelectOptions;
import ir.map.servicesdk.model.base.MapirError;
import ir.map.servicesdk.model.inner.Geometry;
import ir.map.servicesdk.model.inner.SearchItem;
import ir.map.servicesdk.request.SearchRequest;
import ir.map.servicesdk.response.ReverseGeoCodeResponse;
import ir.map.servicesdk.response.SearchResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class MapService {

    /** A point farther than this from every known place has no address. */
    private static final double MAX_REVERSE_DISTANCE_METERS = 50000;

    private static final class Place {
        final String title;
        final String city;
        final String addressCompact;
        final double lat;
        final double lng;
        final SelectOptions kind;

        Place(String title, String city, String addressCompact, double lat, double lng, SelectOptions kind) {
            this.title = title;
            this.city = city;
            this.addressCompact = addressCompact;
            this.lat = lat;
            this.lng = lng;
            this.kind = kind;
        }

        String address() {
            return "ایران، استان تهران، " + addressCompact;
        }
    }

    private static final List<Place> PLACES = new ArrayList<Place>();

    static {
        PLACES.add(new Place("برج آزادی", "تهران",
                "تهران، منطقه ۹، میدان آزادی، برج آزادی", 35.6997, 51.3380, SelectOptions.POI));
        PLACES.add(new Place("برج میلاد", "تهران",
                "تهران، منطقه ۲، بزرگراه شهید همت، برج میلاد", 35.7448, 51.3753, SelectOptions.POI));
        PLACES.add(new Place("بازار بزرگ تهران", "تهران",
                "تهران، منطقه ۱۲، خیابان پانزده خرداد، بازار بزرگ تهران", 35.6727, 51.4206, SelectOptions.POI));
        PLACES.add(new Place("میدان انقلاب اسلامی", "تهران",
                "تهران، منطقه ۶، خیابان انقلاب اسلامی، میدان انقلاب اسلامی", 35.7008, 51.3911, SelectOptions.POI));
        PLACES.add(new Place("تجریش", "تهران",
                "تهران، منطقه ۱، خیابان شریعتی، تجریش", 35.8040, 51.4335, SelectOptions.REGION));
        PLACES.add(new Place("خیابان ولیعصر", "تهران",
                "تهران، منطقه ۳، میدان ونک، خیابان ولیعصر", 35.7573, 51.4097, SelectOptions.ROADS));
    }

    private final Handler handler = new Handler(Looper.getMainLooper());

    /** Answers with the address of the nearest known place, or an error when none is near. */
    public void reverseGeoCode(double latitude, double longitude,
                               final ResponseListener<ReverseGeoCodeResponse> listener) {
        Place nearest = null;
        double best = Double.MAX_VALUE;
        for (Place p : PLACES) {
            double d = distanceMeters(latitude, longitude, p.lat, p.lng);
            if (d < best) {
                best = d;
                nearest = p;
            }
        }
        // A point more than 50 km from all six listed places gets error code 404 here, where the
        // map.ir service would answer from its own address data.
        if (nearest == null || best > MAX_REVERSE_DISTANCE_METERS) {
            final MapirError error = new MapirError(404, "No address found for this point");
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onError(error);
                }
            });
            return;
        }
        // Postal code and plaque are always empty here, and poi is filled only for places of kind
        // POI, rather than coming from the service's data.
        final ReverseGeoCodeResponse response = new ReverseGeoCodeResponse(
                nearest.address(), nearest.addressCompact, nearest.addressCompact, "",
                "ایران", nearest.city, nearest.kind == SelectOptions.POI ? nearest.title : "", "");
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onSuccess(response);
            }
        });
    }

    /** Places whose title or address contains the text, of the selected kinds. */
    public void search(SearchRequest request, final ResponseListener<SearchResponse> listener) {
        // Matching here is a plain substring test over the six listed places, so text that is
        // empty or only spaces gives an empty list.
        String query = normalize(request.getText());
        Set<SelectOptions> kinds = request.getSelectOptions();
        final List<SearchItem> items = new ArrayList<SearchItem>();
        if (query.length() > 0) {
            for (Place p : PLACES) {
                if (!kinds.isEmpty() && !kinds.contains(p.kind)) {
                    continue;
                }
                if (normalize(p.title).contains(query) || normalize(p.addressCompact).contains(query)) {
                    items.add(new SearchItem(p.title, p.addressCompact, p.city, new Geometry(p.lat, p.lng)));
                }
            }
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onSuccess(new SearchResponse(items));
            }
        });
    }

    /** Arabic yeh and kaf match their Persian forms; case and outer spaces are ignored. */
    private static String normalize(String s) {
        if (s == null) {
            return "";
        }
        return s.trim().replace('\u064A', '\u06CC').replace('\u0643', '\u06A9').toLowerCase(Locale.ROOT);
    }

    private static double distanceMeters(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
                * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
