// Stand-in for the map.ir service SDK's SearchItem: one place found by a search.
package ir.map.servicesdk.model.inner;

public class SearchItem {
    private final String title;
    private final String address;
    private final String city;
    private final Geometry geom;

    public SearchItem(String title, String address, String city, Geometry geom) {
        this.title = title;
        this.address = address;
        this.city = city;
        this.geom = geom;
    }

    public String getTitle() {
        return title;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public Geometry getGeom() {
        return geom;
    }
}
