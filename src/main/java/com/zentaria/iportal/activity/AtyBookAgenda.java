/*
 * Table of contents for one book, whose title and id come from the launching intent. Chapters come
 * from the list cached on the application, or from a background load by bookId. Opening a chapter
 * resolves its downloaded text file to an FBReader Book through the shared BookCollectionShadow
 * and launches the reader with it. That collection is bound in onResume and unbound in onPause, so
 * lookups work only while the screen is resumed. Downloads run on their own thread while a
 * progress dialog is shown.
 */
package com.zentaria.iportal.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.zentaria.iportal.R;
import com.zentaria.iportal.app.AppConstants;
import com.zentaria.iportal.dao.BookmarkDbHelper;

import org.geometerplus.android.fbreader.libraryService.BookCollectionShadow;
import org.geometerplus.fbreader.book.Book;
import org.geometerplus.fbreader.fbreader.FBReaderApp;
import org.geometerplus.zlibrary.core.filesystem.ZLFile;

public class AtyBookAgenda extends AtyBaseLock {
	
    public static final String SAVEPATH = AppConstants.downloadDir;
    private Button btn_back;
    private TextView title;
    ListView lv_book_agenda;
    ProgressDialog progressDialog;
    protected static final int SERVER_ERROR = 0;
    protected static final int DOWNLOAD_ERROR = 1;
    protected static final int DOWNLOAD_PROCESS = 2;
    protected static final int DOWNLOAD_SUCCESS = 3;

    String strTitle;
    String suffix=".txt";
    ContentResolver resolver;
    String bookId = "";
    Book currentBook = null;
    String agentId ="";
    
    
    @SuppressLint("HandlerLeak")
	Handler handler = new DownloadHandler(this);
    
	/**
     * 打开新的界面
     * 
     * @param json
     * @param agentId
     */
    final void openBook(String json, String agentId) {
		// The file is the chapter key plus ".txt" under the download folder, e.g. key "12"
		// resolves to downloadDir + "12.txt". If the collection does not know that file, nothing
		// is launched and no bookmark is set.
		Book book = createBookForFile(ZLFile.createFileByPath(SAVEPATH + json + suffix));
		currentBook = book;

		if(book != null){
			CoreReadActivity.launch(AtyBookAgenda.this, currentBook,null,bookId, strTitle, agentId);
			// The reader is launched first, then the collection is unbound, then the bookmark
			// records strTitle together with the agentId field.
			getCollection().unbind();
			changeMark();
		}
    }
	final void changeMark() {
		BookmarkDbHelper bdbHelper = new BookmarkDbHelper(this);
		bdbHelper.setCurrentBookmark(strTitle, agentId);
	}
    /**
     * Looks the file up in the bound collection. For an archive that is not itself known, it
     * returns the first child the collection recognises, or null when none match.
     */
    final Book createBookForFile(ZLFile file) {
        if (file == null) {
            return null;
        }
        Book book = getCollection().getBookByFile(file);
        if (book != null) {
            return book;
        }
        if (file.isArchive()) {
            for (ZLFile child : file.children()) {
                book = getCollection().getBookByFile(child);
                if (book != null) {
                    return book;
                }
            }
        }
        return null;
    }
    
    /**
     * download
     * 
     * @param agentPath
     * @param json
     */
    public void download(String agentPath, String json) {
		progressDialog = new ProgressDialog(AtyBookAgenda.this,
				ProgressDialog.THEME_HOLO_LIGHT);
		progressDialog.setMessage("正在加載");
		progressDialog.show();
		
		// Each call creates a new dialog and a new thread; the thread receives this screen, the
		// chapter path and the key.
		BookDownloadThread getWorkItemThread = new BookDownloadThread(
				AtyBookAgenda.this, agentPath, json);
		getWorkItemThread.start();
    }
    
    /**
     * 初始化Views
     */

    private void initView() {
        title = (TextView) findViewById(R.id.title);
        btn_back = (Button) findViewById(R.id.title_back);
        lv_book_agenda = (ListView) findViewById(R.id.lv_book_agenda);
        btn_back.setOnClickListener(this);
        title.setText(strTitle);
        lv_book_agenda.setOnItemClickListener(new BookAgendaItemClickListener(
				this));
		// When the application already holds the chapter items, they are shown directly without a
		// request. Otherwise they are loaded in the background by bookId.
		if (app.getItems() == null) {
			new BookAgendaLoadTask(this).execute(bookId);

		} else {
			BookAgendaAdapter adapter = new BookAgendaAdapter(this, app.getItems());
			lv_book_agenda.setAdapter(adapter);
		}
	}
	private BookCollectionShadow getCollection() {
		return (BookCollectionShadow) myFBReaderApp.Collection;
	}	
    /**
     * Set in onResume from the shared FBReaderApp instance, or from a new one with a fresh
     * collection. getCollection reads it, so getCollection must not run before the first resume.
     */
    private FBReaderApp myFBReaderApp;

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		
		getCollection().unbind();
	}
	@Override
	protected void onResume() {
		super.onResume();
		myFBReaderApp = (FBReaderApp) FBReaderApp.Instance();
		if (myFBReaderApp == null) {
			myFBReaderApp = new FBReaderApp(
					AtyBookAgenda.this,
					new BookCollectionShadow());
		}

		// Binds on every resume, pairing with the unbind in onPause.
		getCollection().bindToService(this, null);
		
		resolver = getContentResolver();

	}

	@Override
	public void onPause() {
		// Unbinding comes before super.onPause, mirroring the bind made on every resume.
		getCollection().unbind();
		super.onPause();
	}
    /**
     * onCreate
     */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_book_agenda);
        
		// Either extra may be missing, which leaves the field null. bookId is the key for the
		// chapter load and is passed on to the reader.
		bookId = getIntent().getStringExtra("BOOK_ID");
		strTitle = getIntent().getStringExtra("TITLE");
		
        initView();
        
    }

    /**
     * onClick
     */

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
        case R.id.title_back:
            // The title back button goes through onBackPressed, so it unbinds the collection the
            // same way the system back key does.
            onBackPressed();
            break;

        default:
            break;
        }
    }

   
}
