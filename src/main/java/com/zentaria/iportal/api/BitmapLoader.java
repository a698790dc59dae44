package com.zentaria.iportal.api;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

/**
 * HTTP access to the portal server. Each loader has its own client. Every call gives null for a
 * status other than 200 or a transport error; fetchText and loadBitmap run the request on the
 * ExecutorHolder pool and wait for it, the other calls run in the calling thread.
 */
public class BitmapLoader {

	final HttpClient httpClient = new DefaultHttpClient();

	public String requestText(String url) {
		try {
			return new HttpGetTask(this, url).fetch();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	public static String fetchText(String url) throws InterruptedException, ExecutionException {
		FutureTask<String> task = new FutureTask<String>(new HttpGetTask(new BitmapLoader(), url));
		ExecutorHolder.getExecutor().execute(task);
		return task.get();
	}

	// The url already carries its parameters; the request has no body.
	public String post(String url) {
		try {
			HttpResponse rt = httpClient.execute(new HttpPost(url));
			if (rt.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				return EntityUtils.toString(rt.getEntity());
			}
			if (rt.getEntity() != null) {
				rt.getEntity().consumeContent();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	public Bitmap fetchBitmap(String url) {
		try {
			HttpResponse rt = httpClient.execute(new HttpGet(url));
			if (rt.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				byte[] data = EntityUtils.toByteArray(rt.getEntity());
				return BitmapFactory.decodeByteArray(data, 0, data.length);
			}
			if (rt.getEntity() != null) {
				rt.getEntity().consumeContent();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	public Bitmap loadBitmap(final String url) throws InterruptedException, ExecutionException {
		FutureTask<Bitmap> task = new FutureTask<Bitmap>(new Callable<Bitmap>() {
			@Override
			public Bitmap call() {
				return fetchBitmap(url);
			}
		});
		ExecutorHolder.getExecutor().execute(task);
		return task.get();
	}

}
