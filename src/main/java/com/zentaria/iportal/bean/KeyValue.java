/*
 * Mutable pair of a String key and a String value; both start null and nothing ties them together.
 */
package com.zentaria.iportal.bean;

/**
 *  键值对
 */
public class KeyValue {

   private String key;
   private String value;

   public String getKey() { return key; }

   public void setKey(String key) { this.key = key; }

   public String getValue() { return value; }

   public void setValue(String value) { this.value = value; }

}
