// Stand-in for com.baidu.location.Address (Baidu location SDK), written for this project from its callers.
package com.baidu.location;

/** The address parts of a fix; all null when the option did not ask for an address. */
public final class Address {
    public final String address;
    public final String country;
    public final String province;
    public final String city;
    public final String district;
    public final String street;
    public final String streetNumber;

    public Address(String address, String country, String province, String city, String district,
                   String street, String streetNumber) {
        this.address = address;
        this.country = country;
        this.province = province;
        this.city = city;
        this.district = district;
        this.street = street;
        this.streetNumber = streetNumber;
    }
}
