// Stand-in for AMap's search SDK (com.amap.api:search): a geocoding answer; the app geocodes no addresses, so none is made.
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
