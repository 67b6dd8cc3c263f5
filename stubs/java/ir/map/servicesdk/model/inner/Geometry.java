// Stand-in for the map.ir service SDK's point geometry of a search result.
package ir.map.servicesdk.model.inner;

public class Geometry {
    private final double latitude;
    private final double longitude;

    public Geometry(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
