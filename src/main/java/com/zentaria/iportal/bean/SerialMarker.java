package com.zentaria.iportal.bean;

/**
 * Result marker of the password change screen; it carries no data.
 */
public class SerialMarker {
}
