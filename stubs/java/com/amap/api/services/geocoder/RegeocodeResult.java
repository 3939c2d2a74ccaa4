// Stand-in for AMap's search SDK (com.amap.api:search): a reverse geocoding answer, see GeocodeSearch.
package com.amap.api.services.geocoder;

public class RegeocodeResult {
    private final RegeocodeAddress address;

    RegeocodeResult(String formatAddress) {
        address = new RegeocodeAddress(formatAddress);
    }

    public RegeocodeAddress getRegeocodeAddress() {
        return address;
    }
}
