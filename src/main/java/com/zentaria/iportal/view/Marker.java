/*
 * Empty interface that declares no members.
 */
package com.zentaria.iportal.view;

public interface Marker {

}
