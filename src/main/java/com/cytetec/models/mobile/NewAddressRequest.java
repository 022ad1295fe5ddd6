/*
 * Holds the fields of a new address, including a latitude and longitude pair, behind getters and
 * fluent setters. Each setter stores its argument and returns the same instance, so calls chain,
 * e.g. new NewAddressRequest().setName(n).setLat(41.0).setLon(29.0). The fields are
 * package-private, so code outside this package reaches them only through the accessors.
 */
package com.cytetec.models.mobile;

public class NewAddressRequest {
    String name;
    String no;
    String buildingNo;
    String buildingName;
    String block;
    /**
     * Primitive doubles default to 0.0 when never set, so an unset coordinate cannot be told apart
     * from a real 0.0 value.
     */
    double lat;
    double lon;
    String fullAddress;
    String directions;

    public String getName() {
        return name;
    }

    public NewAddressRequest setName(String name) {
        this.name = name;
        return this;
    }

    public String getNo() {
        return no;
    }

    public NewAddressRequest setNo(String no) {
        this.no = no;
        return this;
    }

    public String getBuildingNo() {
        return buildingNo;
    }

    public NewAddressRequest setBuildingNo(String buildingNo) {
        this.buildingNo = buildingNo;
        return this;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public NewAddressRequest setBuildingName(String buildingName) {
        this.buildingName = buildingName;
        return this;
    }

    public String getBlock() {
        return block;
    }

    public NewAddressRequest setBlock(String block) {
        this.block = block;
        return this;
    }

    public double getLat() {
        return lat;
    }

    public NewAddressRequest setLat(double lat) {
        this.lat = lat;
        return this;
    }

    public double getLon() {
        return lon;
    }

    public NewAddressRequest setLon(double lon) {
        this.lon = lon;
        return this;
    }

    public String getFullAddress() {
        return fullAddress;
    }

    public NewAddressRequest setFullAddress(String fullAddress) {
        this.fullAddress = fullAddress;
        return this;
    }

    public String getDirections() {
        return directions;
    }

    public NewAddressRequest setDirections(String directions) {
        this.directions = directions;
        return this;
    }
}
