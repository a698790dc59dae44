/*
 * Turns the server's sync response into queued database changes and applies them later.
 * handleResponse reads the UpdateSqliteDataResult array, and when its first element reports IsOK
 * "1", every element is treated as a table. parseUpdateTable reads each table's UpdateDate and
 * TableID, and parseItems turns each dataTemplate item into a DataSupportHolder that carries the
 * item's UpdateType and a bean chosen by TableID. The holders collect in the pending queue until
 * executePending passes them one by one to the SyncExecutorImpl built in the constructor, then
 * empties the queue and calls writer.initSchema. Callers therefore need handleResponse before
 * executePending; executePending on its own does nothing.
 */
package com.zentaria.iportal.dao;

import android.text.TextUtils;

import com.zentaria.iportal.api.AppLog;
import com.zentaria.iportal.bean.DataSupportHolder;
import com.zentaria.iportal.bean.TCommonType;
import com.zentaria.iportal.bean.TFactory;
import com.zentaria.iportal.bean.TGJJTransfer;
import com.zentaria.iportal.bean.TLastWorkLeaveReason;
import com.zentaria.iportal.bean.TLeaveMainType;
import com.zentaria.iportal.bean.TLeaveReason;
import com.zentaria.iportal.bean.TLeaveSubType;
import com.zentaria.iportal.bean.TLeaveTypeDetail;
import com.zentaria.iportal.bean.TLegalperson;
import com.zentaria.iportal.bean.TMarriageStatus;
import com.zentaria.iportal.bean.TMenuGuide;
import com.zentaria.iportal.bean.TRelationToMe;
import com.zentaria.iportal.bean.TResidenceType;
import com.zentaria.iportal.bean.TSBtransfer;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SyncParser {
    /**
     * Always the SyncExecutorImpl created in the constructor; it calls back into writer through
     * this object.
     */
    private ResultCallback executor;
    /**
     * Package-private so that SyncExecutorImpl can call the migrate methods through the parser.
     */
    OfflineDbHelper writer;
    /**
     * Holders waiting to be applied, ordered by table position in the response and by item
     * position within each table. Nothing bounds its size; it grows across handleResponse calls
     * until executePending drains it.
     */
    private Queue<DataSupportHolder> pending;
    /**
     * UpdateDate of the most recently parsed table; null until the first table is read.
     */
    private String lastUpdateTime;

    public SyncParser(OfflineDbHelper writer) {
        this.writer = writer;
        // Passing this gives the executor its route to writer, which is why writer is assigned on
        // the line above.
        executor = new SyncExecutorImpl(this);
        pending = new LinkedBlockingQueue<>();
    }

    /**
     * Builds one holder per item that parses fully. Each item has its own try, so an item missing
     * UpdateType or any dataN field is printed and skipped while the rest of the table continues.
     * The holder is added only after every setter has run, so no half-filled record reaches the
     * list. For example, table "C" with two items, where the second lacks data2, yields one holder
     * wrapping a TFactory.
     */
    private List<DataSupportHolder> parseItems(JSONArray items, String tableId) {
        List<DataSupportHolder> list = new ArrayList<>();
        DataSupportHolder holder;
        JSONObject object;
        // Tables A and B build identical TCommonType records, and the holder keeps no table id, so
        // records from the two tables look the same from here on.
        if (tableId.equals("A")) {
            for (int i = 0; i < items.length(); i++) {
                try {
                    holder = new DataSupportHolder();
                    object = items.getJSONObject(i);
                    // getInt also accepts a numeric string such as "2"; a non-numeric or absent
                    // value throws, and the item is skipped.
                    holder.setValue(object.getInt("UpdateType"));
                    TCommonType type = new TCommonType();
                    // getString throws when the key is absent, and it turns a numeric value into
                    // text, so a data3 of 5 is stored as "5".
                    type.setTCCHILDID(object.getString("data1"));
                    type.setTCCHILDNAME(object.getString("data2"));
                    type.setTCCHILDOrder(object.getString("data3"));
                    holder.setDataSupport(type);
                    list.add(holder);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else if (tableId.equals("B")) {
            for (int i = 0; i < items.length(); i++) {
                try {
                    holder = new DataSupportHolder();
                    object = items.getJSONObject(i);
                    holder.setValue(object.getInt("UpdateType"));
                    TCommonType type = new TCommonType();
                    type.setTCCHILDID(object.getString("data1"));
                    type.setTCCHILDNAME(object.getString("data2"));
                    type.setTCCHILDOrder(object.getString("data3"));
                    holder.setDataSupport(type);
                    list.add(holder);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else if (tableId.equals("C")) {
            for (int i = 0; i < items.length(); i++) {
                try {
                    holder = new DataSupportHolder();
                    object = items.getJSONObject(i);
                    holder.setValue(object.getInt("UpdateType"));
                    TFactory factory = new TFactory();
                    factory.setTid(object.getString("data1"));//工厂id
                    factory.setTfname(object.getString("data2"));//工厂名称
                    holder.setDataSupport(factory);
                    list.add(holder);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else if (tableId.equals("D")) {
            for (int i = 0; i < items.length(); i++) {
                try {
                    holder = new DataSupportHolder();
                    object = items.getJSONObject(i);
                    holder.setValue(object.getInt("UpdateType"));
                    TGJJTransfer transfer = new TGJJTransfer();
                    transfer.setLpid(object.getString("data1"));//公积金账户开户人(公司)
                    transfer.setRtid(object.getString("data2"));//居住类型
                    transfer.setGjjid(object.getString("data3"));//公积金账户开户地id
                    transfer.setGjjname(object.getString("data4"));//公积金账户开户地name
                    holder.setDataSupport(transfer);
                    list.add(holder);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else if (tableId.equals("E")) {
            for (int i = 0; i < items.length(); i++) {
                try {
                    holder = new DataSupportHolder();
                    object = items.getJSONObject(i);
                    holder.setValue(object.getInt("UpdateType"));
                    TLastWorkLeaveReason reason = new TLastWorkLeaveReason();
                    reason.setTLWLRId(object.getString("data1"));
                    reason.setTLWLRName(object.getString("data2"));
                    reason.setTLWLRank(object.getString("data3"));
                    holder.setDataSupport(reason);
                    list.add(holder);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else if (tableId.equals("F")) {
            for (int i = 0; i < items.length(); i++) {
                try {
                    holder = new DataSupportHolder();
                    object = items.getJSONObject(i);
                    holder.setValue(object.getInt("UpdateType"));
                    TLeaveMainType mainType = new TLeaveMainType();
                    mainType.setLMTID(object.getString("data1"));
                    mainType.setLMTName(object.getString("data2"));
                    mainType.setLMTDESC(object.getString("data3"));
                    mainType.setFID(object.getString("data4"));
                    mainType.setLMTRANKID(object.getString("data5"));
                    holder.setDataSupport(mainType);
                    list.add(holder);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else if (tableId.equals("G")) {
            for (int i = 0; i < items.length(); i++) {
                try {
                    holder = new DataSupportHolder();
                    object = items.getJSONObject(i);
                    holder.setValue(object.getInt("UpdateType"));
                    TLeaveReason reason = new TLeaveReason();
                    reason.setLRID(object.getString("data1"));
                    reason.setLRName(object.getString("data2"));
                    reason.setLRRank(object.getString("data3"));
                    holder.setDataSupport(reason);
                    list.add(holder);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else if (tableId.equals("H")) {
            for (int i = 0; i < items.length(); i++) {
                try {
                    holder = new DataSupportHolder();
                    object = items.getJSONObject(i);
                    holder.setValue(object.getInt("UpdateType"));
                    TLeaveSubType subType = new TLeaveSubType();
                    subType.setFID(object.getString("data1"));//工厂ID
                    subType.setLMTID(object.getString("data2"));//休假大类型id
                    subType.setLSTID(object.getString("data3"));//休假小类型id
                    subType.setLSTNAME(object.getString("data4"));//休假小类型名称
                    holder.setDataSupport(subType);
                    list.add(holder);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else if (tableId.equals("I")) {
            for (int i = 0; i < items.length(); i++) {
                try {
                    holder = new DataSupportHolder();
                    object = items.getJSONObject(i);
                    holder.setValue(object.getInt("UpdateType"));
                    TLeaveTypeDetail typeDetail = new TLeaveTypeDetail();
                    typeDetail.setLRID(object.getString("data1"));//请假事由id
                    typeDetail.setLTDID(object.getString("data2"));//请假类型id
                    typeDetail.setLTDNAME(object.getString("data3"));//请假类型名称
                    typeDetail.setLRANK(object.getString("data4"));//请假类型排序
                    holder.setDataSupport(typeDetail);
                    list.add(holder);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else if (tableId.equals("J")) {
            for (int i = 0; i < items.length(); i++) {
                try {
                    holder = new DataSupportHolder();
                    object = items.getJSONObject(i);
                    holder.setValue(object.getInt("UpdateType"));
                    TLegalperson person = new TLegalperson();
                    person.setLID(object.getString("data1"));//公司id(法人id)
                    person.setLName(object.getString("data2"));//公司名称(法人名称）
                    holder.setDataSupport(person);
                    list.add(holder);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else if (tableId.equals("K")) {
            for (int i = 0; i < items.length(); i++) {
                try {
                    holder = new DataSupportHolder();
                    object = items.getJSONObject(i);
                    holder.setValue(object.getInt("UpdateType"));
                    TMarriageStatus status = new TMarriageStatus();
                    status.setTMSId(object.getString("data1"));//婚姻状态id
                    status.setTMSName(object.getString("data2"));//婚姻状态name
                    status.setTMSRank(object.getString("data3"));//婚姻状态order
                    holder.setDataSupport(status);
                    list.add(holder);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else if (tableId.equals("L")) {
            for (int i = 0; i < items.length(); i++) {
                try {
                    holder = new DataSupportHolder();
                    object = items.getJSONObject(i);
                    holder.setValue(object.getInt("UpdateType"));
                    TMenuGuide menuGuide = new TMenuGuide();
                    menuGuide.setMGID(object.getString("data1"));//Menu id
                    menuGuide.setMGNAME(object.getString("data2"));//Menu 名称
                    menuGuide.setMGPID(object.getString("data3"));//父级menu id
                    menuGuide.setMGUIFLAG(object.getString("data4"));
                    menuGuide.setMGORDER(object.getString("data5"));//排序
                    menuGuide.setMGICON(object.getString("data6"));
                    menuGuide.setMGDESC(object.getString("data7"));//Menu 描述
                    menuGuide.setMGSNAME(object.getString("data8"));//Menu 简称
                    menuGuide.setMGISPLAN(object.getString("data9"));//是否计划中
                    // MGBUBBLEID is not read from the item; it is filled locally so that the field
                    // is always set.
                    menuGuide.setMGBUBBLEID("");
                    holder.setDataSupport(menuGuide);
                    list.add(holder);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else if (tableId.equals("M")) {
            for (int i = 0; i < items.length(); i++) {
                try {
                    holder = new DataSupportHolder();
                    object = items.getJSONObject(i);
                    holder.setValue(object.getInt("UpdateType"));
                    TRelationToMe relationToMe = new TRelationToMe();
                    relationToMe.setTRTMID(object.getString("data1"));//数据id
                    relationToMe.setTRTMNAME(object.getString("data2"));//名称
                    relationToMe.setTRTMRANK(object.getString("data3"));//order
                    holder.setDataSupport(relationToMe);
                    list.add(holder);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else if (tableId.equals("N")) {
            for (int i = 0; i < items.length(); i++) {
                try {
                    holder = new DataSupportHolder();
                    object = items.getJSONObject(i);
                    holder.setValue(object.getInt("UpdateType"));
                    TResidenceType residenceType = new TResidenceType();
                    residenceType.setRTID(object.getString("data1"));//居住类型id
                    residenceType.setRTName(object.getString("data2"));//居住类型名称
                    holder.setDataSupport(residenceType);
                    list.add(holder);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else if (tableId.equals("O")) {
            for (int i = 0; i < items.length(); i++) {
                try {
                    holder = new DataSupportHolder();
                    object = items.getJSONObject(i);
                    holder.setValue(object.getInt("UpdateType"));
                    TSBtransfer subType = new TSBtransfer();
                    subType.setLPID(object.getString("data1"));//公司id(法人id)
                    subType.setSBTID(object.getString("data2"));//类型id
                    subType.setSBTNAME(object.getString("data3"));//类型Name
                    holder.setDataSupport(subType);
                    list.add(holder);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        // Empty when tableId matched no branch or when no item in the table parsed.
        return list;
    }


    /**
     * 解析数据子表
     */
    private List<DataSupportHolder> parseUpdateTable(JSONObject table) {
        // Returns an empty list for a null table. It also returns an empty list when dataTemplate,
        // UpdateDate or TableID is missing, because each of those throws before any records are
        // added.
        List<DataSupportHolder> results = new ArrayList<>();
        if (table != null) {
            AppLog.debug(getClass(), table.toString());
            try {
                JSONArray dataTemplateTable = table.getJSONArray("dataTemplate");//更新的具体数据
                String updateTime = table.getString("UpdateDate");//  主表更新时间
                // The time is stored before TableID is read. A table with a valid dataTemplate and
                // UpdateDate but no TableID therefore still advances lastUpdateTime while adding
                // no records. With several tables, the last one that reaches this line wins.
                setLastUpdateTime(updateTime);
                System.out.println("getLastUpdateTime === " + getLastUpdateTime());
                results.addAll(parseItems(dataTemplateTable, table.getString("TableID")));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return results;
    }

    /**
     * Requires a non-empty array; handleResponse meets this by calling only after it has read
     * element 0. A JSONException thrown here propagates to the caller's catch.
     */
    private void enqueueTables(JSONArray jsonArray) throws JSONException {
        if (jsonArray == null || jsonArray.length() < 1) {
            throw new IllegalArgumentException("jsonArray is null  or jsonArray length is error ");
        }
        for (int i = 0; i < jsonArray.length(); i++) {
            // An element that is not a JSON object throws here and ends the loop, but records
            // already queued from earlier elements stay in pending.
            JSONObject tableObject = jsonArray.getJSONObject(i);
            // Element 0 also carries IsOK and Msg, yet it is parsed like every other table, so it
            // contributes records too when it has dataTemplate, UpdateDate and TableID.
            pending.addAll(parseUpdateTable(tableObject));
        }
    }

    /**
     * Hands queued records to the executor in queue order, so when two records touch the same row
     * the later one is applied last, and empties the queue.
     */
    public void executePending() {
        // The queue is still empty after a response whose IsOK was not "1", so initSchema does not
        // run in that case.
        if (pending != null && pending.size() > 0) {
            for (DataSupportHolder holder : pending) {
                AppLog.debug("checkExecutor ===  ====   ==  ");
                // If a writer call throws, the loop stops before clear. The whole queue, including
                // records already applied, then stays queued for the next call.
                executor.onRecordReceived(holder);
            }
            pending.clear();
            // Runs once per non-empty batch, after every queued record has been handed to the
            // executor.
            writer.initSchema();
        }
    }

    public void handleResponse(String jsonString) {
        // Null or zero-length input throws IllegalArgumentException. Malformed JSON or a missing
        // UpdateSqliteDataResult array is caught below and only printed.
        if (TextUtils.isEmpty(jsonString)) {
            throw new IllegalArgumentException("jsonString is null ");
        }
        JSONArray jsonArray = null;
        try {
            JSONObject object = new JSONObject(jsonString);
            jsonArray = object.getJSONArray("UpdateSqliteDataResult");
            // isNull is also true for an empty array, because index 0 is then out of range, so an
            // empty result does nothing.
            if (!jsonArray.isNull(0)) {
                JSONObject tableObject = jsonArray.getJSONObject(0);
                // Only element 0's IsOK decides for the whole array; other elements' IsOK is never
                // read. A missing IsOK throws and is caught below.
                String isOk = tableObject.getString("IsOK");
                if (TextUtils.isEmpty(isOk)) {
                    return;
                }
                // Values 0 and 2 only log Msg. Any IsOK other than 0, 1 or 2 falls through with no
                // action.
                if ("0".equals(isOk)) {
                    AppLog.debug(getClass(), tableObject.getString("Msg"));
                    return;
                }
                if ("1".equals(isOk)) {//确认下载
                    // Only queues records; nothing reaches the database until executePending is
                    // called.
                    enqueueTables(jsonArray);
                    return;
                }
                if ("2".equals(isOk)) {
                    AppLog.debug(getClass(), tableObject.getString("Msg"));
                    return;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Never reset between responses, so after a response that parses no tables it still holds the
     * earlier value.
     */
    public String getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(String lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

}
