package com.zentaria.iportal.reader.model;

import com.zentaria.iportal.data.entity.DataRecord;

/**
 * A downloaded chapter as BookDao stores it in book_info (see BookDao.insertBook for the columns).
 */
public class BookRecord extends DataRecord {
}
