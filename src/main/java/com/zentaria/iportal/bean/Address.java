package com.zentaria.iportal.bean;

/**
 * One agent of a leave form as the form keeps it: street = the agent's employee number, zipCode
 * = the work item handed over, city = the agent's name.
 */
public class Address {

    private String street;
    private String zipCode;
    private String city;

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
