// Stand-in for AMap search (com.amap.api.services.geocoder.RegeocodeResult): a reverse look-up's answer.
package com.amap.api.services.geocoder;

public class RegeocodeResult {
}
