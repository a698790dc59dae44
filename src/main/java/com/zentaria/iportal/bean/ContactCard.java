/*
 * Holds six String fields with generic names, each with a plain getter and setter. The names do
 * not describe the data, so readers must use the mapping chosen when the object was filled.
 */
package com.zentaria.iportal.bean;

/**
 * A leave record: name = Leave_Type, phone = Leave_Hours, email = Start_Time,
 * department = End_Time, title = Form_Status, location = Leave_Reason.
 */
public class ContactCard {

    private String name;
    /**
     * No value is parsed or checked, so numeric or time text stays a String and a field stays null
     * until its setter runs.
     */
    private String phone;
    private String email;
    private String department;
    private String title;
    private String location;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }
}
