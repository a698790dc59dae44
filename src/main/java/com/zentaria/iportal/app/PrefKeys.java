package com.zentaria.iportal.app;

/*
 * Class which groups all the keys of settings for easy access
 */
public class PrefKeys {
	
	/**
	 * Only key names are grouped here. SettingsStore uses its own literal keys.
	 */
	public static String accountKey = "defaultAccount";		
	public static String serverIpKey = "serverIp";
	public static String serverPortKey = "serverPort";
	public static String pushPortKey = "pushPort";
	public static String userNameKey = "userName";	
	public static String sentPkgsKey = "sentPkgs";
	public static String receivePkgsKey = "receivePkgs";		
}
