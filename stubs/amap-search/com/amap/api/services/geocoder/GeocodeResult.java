/*
 * Stand-in for AMap search's GeocodeResult (com.amap.api:search is served, but AMap's servers can't be reached from
 * here): the answer to a forward lookup, which the app never makes.
 */
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
