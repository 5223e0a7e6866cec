/*
 * Stand-in for AMap search's Tip (com.amap.api:search is served, but AMap's servers can't be reached from here): a
 * place suggested for a keyword. A plain bean (the app keeps tips as JSON); setPostion and getPostion (sic) are the
 * same point as getPoint. Parcelable, as the real one is.
 */
package com.amap.api.services.help;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.LatLonPoint;

public class Tip implements Parcelable {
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

    public Tip() {
    }

    protected Tip(Parcel in) {
        poiID = in.readString();
        name = in.readString();
        address = in.readString();
        district = in.readString();
        adcode = in.readString();
        typeCode = in.readString();
        city = in.readString();
        province = in.readString();
        if (in.readInt() == 1) point = new LatLonPoint(in.readDouble(), in.readDouble());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(poiID);
        dest.writeString(name);
        dest.writeString(address);
        dest.writeString(district);
        dest.writeString(adcode);
        dest.writeString(typeCode);
        dest.writeString(city);
        dest.writeString(province);
        dest.writeInt(point == null ? 0 : 1);
        if (point != null) {
            dest.writeDouble(point.getLatitude());
            dest.writeDouble(point.getLongitude());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Tip> CREATOR = new Creator<Tip>() {
        @Override
        public Tip createFromParcel(Parcel in) {
            return new Tip(in);
        }

        @Override
        public Tip[] newArray(int size) {
            return new Tip[size];
        }
    };
}
