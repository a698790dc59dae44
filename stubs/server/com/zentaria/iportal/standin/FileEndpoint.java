/*
 * Stand-in for the app's portal server (test code, not part of the app): a file the server serves.
 */
package com.zentaria.iportal.standin;

/** Registered by its path in PortalServer; gives the file's bytes, or null when there is no such file (404). */
interface FileEndpoint {

	byte[] file(Request request);
}
