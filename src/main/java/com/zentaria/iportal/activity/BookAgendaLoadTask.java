/*
 * Fetches a book's chapter list off the UI thread and shows it in lv_book_agenda on the UI thread.
 * The constructor itself shows the progress dialog, so the task must be built on the UI thread.
 * showAgenda dismisses that dialog whatever the result.
 */
package com.zentaria.iportal.activity;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.zentaria.iportal.R;
import com.zentaria.iportal.bean.TripleListResult;
import com.zentaria.iportal.api.ApiService;
import com.zentaria.iportal.api.DeviceUtil;
import com.zentaria.iportal.api.ServiceUrls;
import com.zentaria.iportal.api.ToastUtil;

import java.net.URLEncoder;

public class BookAgendaLoadTask extends AsyncTask {

	final AtyBookAgenda agenda;

	public BookAgendaLoadTask(AtyBookAgenda agenda) {
		this.agenda = agenda;
		agenda.progressDialog = new ProgressDialog(this.agenda, ProgressDialog.THEME_HOLO_LIGHT);
		agenda.progressDialog.setMessage("正在加載");
		agenda.progressDialog.show();
	}

	protected TripleListResult loadAgenda(String... params) {
		// The employee number and params[0] are each passed through encryptSafe and URL-encoded
		// into gbaUrl. The one-argument URLEncoder.encode uses the platform default charset.
		String url = String.format(ServiceUrls.gbaUrl, URLEncoder.encode(DeviceUtil.encryptSafe(this.agenda.app
				.getUserInfo().getEmpNo())), URLEncoder.encode(DeviceUtil.encryptSafe(params[0])));
		return (new ApiService().getBookAgenda(url));
	}

	protected void showAgenda(TripleListResult result) {
		super.onPostExecute(result);
		this.agenda.progressDialog.dismiss();
		if (result != null) {// 服务器返回消息码正确
			// Status "1" stores the items in the app before attaching the adapter, and the click
			// listener later reads them from the app by row position. A status other than "0" or
			// "1" only dismisses the dialog.
			if (result.getStatus().equals("1")) { // 服务器返回结果集
				this.agenda.app.setItems(result.getItems());
				this.agenda.lv_book_agenda.setAdapter(new BookAgendaAdapter(this.agenda, result.getItems()));
			} else if (result.getStatus().equals("0")) { // 服务器返回错误
				ToastUtil.showToast(this.agenda, result.getMessage(), Toast.LENGTH_SHORT);
			}
		} else {// 服务器没有返回消息码
			ToastUtil.showToast(this.agenda, this.agenda.getString(R.string.msg_loading_data), Toast.LENGTH_SHORT);
		}
	}

	@Override
	protected Object doInBackground(Object... params) {
		// execute must receive a String as its first argument; with no arguments, params[0]
		// throws.
		return loadAgenda((String) params[0]);
	}

	@Override
	protected void onPostExecute(Object result) {
		showAgenda((TripleListResult) result);
	}
}
