/*
 * Stand-in for the app's portal server (test code, not part of the app): one service operation of
 * the server.
 */
package com.zentaria.iportal.standin;

/**
 * One service operation, registered by its path in PortalServer. It reads its parameters from the
 * request, works on the stand-in's data and returns the whole reply body, wrapper key included
 * (most replies are {"<Op>Result": {...}}).
 */
interface Endpoint {

	Json answer(Request request);
}
