// Stand-in for the map.ir service SDK's SelectOptions: kinds of place a search may return.
package ir.map.servicesdk.enums;

public enum SelectOptions {
    POI,
    REGION,
    ROADS,
    PROVINCE
}
