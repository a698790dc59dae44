/*
 * Applies parsed sync records to the local store by forwarding each DataSupportHolder to one
 * method of the OfflineDbHelper, which it reaches through the SyncParser that created this object.
 * Two things pick the method. The holder's integer value, taken from the item's UpdateType, picks
 * one of two method families, and the runtime class of the wrapped record picks the method within
 * that family. SyncParser.executePending calls onRecordReceived once for each queued record, in
 * queue order.
 */
package com.zentaria.iportal.dao;

import com.zentaria.iportal.bean.DataSupportHolder;
import com.zentaria.iportal.bean.TFactory;
import com.zentaria.iportal.bean.TGJJTransfer;
import com.zentaria.iportal.bean.TLeaveMainType;
import com.zentaria.iportal.bean.TLeaveReason;
import com.zentaria.iportal.bean.TLeaveSubType;
import com.zentaria.iportal.bean.TLeaveTypeDetail;
import com.zentaria.iportal.bean.TLegalperson;
import com.zentaria.iportal.bean.TMenuGuide;
import com.zentaria.iportal.bean.TNoticeInfo;
import com.zentaria.iportal.bean.TRelationToMe;
import com.zentaria.iportal.bean.TResidenceType;
import com.zentaria.iportal.bean.TSBtransfer;

import org.litepal.crud.DataSupport;

public class SyncExecutorImpl implements ResultCallback {
    /**
     * Owning parser; its package-private writer field is this class's only route to the database
     * helper. The parser assigns writer in its constructor before it creates this object, so
     * writer is already set by the first callback.
     */
    final SyncParser parser;

    public SyncExecutorImpl(SyncParser parser) {
        this.parser = parser;
    }

    /**
     * Takes no action when the wrapped record is null or when the value is anything other than 1,
     * 2 or 3, because the switch has no default branch.
     */
    @Override
    public void onRecordReceived(DataSupportHolder holder) {
        DataSupport dataSupport = holder.getDataSupport();
        System.out.println("================ " + dataSupport);
        if (holder == null || dataSupport == null) {
            return;
        }
        // UpdateType 1 and 3 share one path, 2 takes the other
        switch (holder.getValue()) {
            // For example, a holder with value 3 that wraps a TFactory goes to migrateM, exactly
            // as value 1 would; the same record with value 2 goes to migrateA in the branch below.
            case 1:
            case 3:
                // The instanceof chain stops at the first match. A record whose class is not
                // listed matches nothing and is dropped without a log line; the TCommonType,
                // TLastWorkLeaveReason and TMarriageStatus records that SyncParser builds are such
                // records.
                if (dataSupport instanceof TGJJTransfer) {
                    parser.writer.migrateN(holder);
                } else if (dataSupport instanceof TFactory) {
                    parser.writer.migrateM(holder);
                } else if (dataSupport instanceof TLeaveMainType) {
                    parser.writer.migrateO(holder);
                } else if (dataSupport instanceof TLeaveReason) {
                    parser.writer.migrateP(holder);
                } else if (dataSupport instanceof TLeaveSubType) {
                    parser.writer.migrateQ(holder);
                } else if (dataSupport instanceof TLeaveTypeDetail) {
                    parser.writer.migrateR(holder);
                } else if (dataSupport instanceof TSBtransfer) {
                    parser.writer.migrateW(holder);
                } else if (dataSupport instanceof TRelationToMe) {
                    parser.writer.migrateU(holder);
                } else if (dataSupport instanceof TNoticeInfo) {
                    parser.writer.migrateX(holder);
                } else if (dataSupport instanceof TResidenceType) {
                    parser.writer.migrateV(holder);
                } else if (dataSupport instanceof TMenuGuide) {
                    parser.writer.migrateT(holder);
                } else if (dataSupport instanceof TLegalperson) {
                    parser.writer.migrateS(holder);
                }
                break;
            // Value 2 uses a parallel chain over the same twelve classes in the same order, and
            // maps each class to a different writer method than the branch above. A new record
            // class has to be added to both chains to be handled for every value.
            case 2:
                if (dataSupport instanceof TGJJTransfer) {
                    parser.writer.migrateB(holder);
                } else if (dataSupport instanceof TFactory) {
                    parser.writer.migrateA(holder);
                } else if (dataSupport instanceof TLeaveMainType) {
                    parser.writer.migrateC(holder);
                } else if (dataSupport instanceof TLeaveReason) {
                    parser.writer.migrateD(holder);
                } else if (dataSupport instanceof TLeaveSubType) {
                    parser.writer.migrateE(holder);
                } else if (dataSupport instanceof TLeaveTypeDetail) {
                    parser.writer.migrateF(holder);
                } else if (dataSupport instanceof TSBtransfer) {
                    parser.writer.migrateK(holder);
                } else if (dataSupport instanceof TRelationToMe) {
                    parser.writer.migrateI(holder);
                } else if (dataSupport instanceof TNoticeInfo) {
                    parser.writer.migrateL(holder);
                } else if (dataSupport instanceof TResidenceType) {
                    parser.writer.migrateJ(holder);
                } else if (dataSupport instanceof TMenuGuide) {
                    parser.writer.migrateH(holder);
                } else if (dataSupport instanceof TLegalperson) {
                    parser.writer.migrateG(holder);
                }
                break;
        }
    }
}
