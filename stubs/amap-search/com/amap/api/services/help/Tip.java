/*
 * Stand-in for AMap search's Tip (com.amap.api:search is served, but AMap's servers can't be reached from here): a
 * place suggested for a keyword. A plain bean (the app keeps tips as JSON); setPostion and getPostion (sic) are the
 * same point as getPoint.
 */
package com.amap.api.services.help;

import com.amap.api.services.core.LatLonPoint;

public class Tip {
    private String poiID;
    private String name;
    private String address;
    private String district;
    private String adcode;
    private String typeCode;
    private String city;
    private String province;
    private LatLonPoint point;

    public String getPoiID() { return poiID; }
    public void setID(String id) { poiID = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public String getDistrict() { return district; }
    public void setDistrict(String district) { this.district = district; }
    public String getAdcode() { return adcode; }
    public void setAdcode(String adcode) { this.adcode = adcode; }
    public String getTypeCode() { return typeCode; }
    public void setTypeCode(String typeCode) { this.typeCode = typeCode; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public String getProvince() { return province; }
    public void setProvince(String province) { this.province = province; }
    public LatLonPoint getPoint() { return point; }
    public void setPoint(LatLonPoint point) { this.point = point; }
    public LatLonPoint getPostion() { return point; }
    public void setPostion(LatLonPoint point) { this.point = point; }
}
