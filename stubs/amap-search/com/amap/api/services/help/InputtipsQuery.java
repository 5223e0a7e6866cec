/*
 * Stand-in for AMap search's InputtipsQuery (com.amap.api:search is served, but AMap's servers can't be reached from
 * here): a keyword, in a city.
 */
package com.amap.api.services.help;

public class InputtipsQuery {
    private final String keyword;
    private final String city;
    private boolean cityLimit;

    public InputtipsQuery(String keyword, String city) {
        this.keyword = keyword;
        this.city = city;
    }

    public String getKeyword() { return keyword; }
    public String getCity() { return city; }

    /** Keeps the tips inside the query's city: the stand-in's tip always is. */
    public void setCityLimit(boolean cityLimit) { this.cityLimit = cityLimit; }
    public boolean getCityLimit() { return cityLimit; }
}
