/*
 * Runs an HTTP GET through the owner's httpClient and returns the response body as a String. It
 * can be called directly through fetch, or as a Callable through call.
 */
package com.zentaria.iportal.api;

import java.io.IOException;
import java.util.concurrent.Callable;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.util.EntityUtils;

class HttpGetTask implements Callable {
	private final String url;
	final BitmapLoader owner;

	HttpGetTask(BitmapLoader owner, String url) {
		this.owner = owner;
		this.url = url;
	}

	public String fetch() throws IOException {
		HttpGet rq = new HttpGet(url);

		HttpResponse rt = owner.httpClient.execute(rq);

		String rs = null;

		// Only status 200 yields a body. Any other status returns null after consumeContent drains
		// the entity, so the client's connection can be reused.
		if (rt.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
			rs = EntityUtils.toString(rt.getEntity());
		} else if (rt.getEntity() != null) {
			rt.getEntity().consumeContent();
		}
		return rs;
	}

	@Override
	public Object call() throws IOException {
		return fetch();
	}

}
