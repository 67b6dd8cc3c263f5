// Stand-in for the map.ir service SDK's ReverseGeoCodeResponse: the address found for a point.
package ir.map.servicesdk.response;

public class ReverseGeoCodeResponse {
    private final String address;
    private final String addressCompact;
    private final String postalAddress;
    private final String postalCode;
    private final String country;
    private final String city;
    private final String poi;
    private final String plaque;

    public ReverseGeoCodeResponse(String address, String addressCompact, String postalAddress,
                                  String postalCode, String country, String city, String poi,
                                  String plaque) {
        this.address = address;
        this.addressCompact = addressCompact;
        this.postalAddress = postalAddress;
        this.postalCode = postalCode;
        this.country = country;
        this.city = city;
        this.poi = poi;
        this.plaque = plaque;
    }

    public String getAddress() {
        return address;
    }

    public String getAddressCompact() {
        return addressCompact;
    }

    public String getPostalAddress() {
        return postalAddress;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getCountry() {
        return country;
    }

    public String getCity() {
        return city;
    }

    public String getPoi() {
        return poi;
    }

    public String getPlaque() {
        return plaque;
    }
}
