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

/**
 * Applies one parsed record to the local database through the parser's writer, so every write and
 * the parser's later initSchema go to the same OfflineDbHelper.
 */
public class SyncExecutorImpl implements ResultCallback {
    final SyncParser parser;

    public SyncExecutorImpl(SyncParser parser) {
        this.parser = parser;
    }

    /**
     * The bean's class picks the writer method and the holder's UpdateType picks save or delete.
     * The whole holder, not just the bean, is passed to the writer.
     */
    @Override
    public void onRecordReceived(DataSupportHolder holder) {
        DataSupport dataSupport = holder.getDataSupport();
        System.out.println("================ " + dataSupport.toString());
        if (holder == null || dataSupport == null) {
            return;
        }
        // UpdateType 1 and 3 share one path, 2 takes the other
        switch (holder.getValue()) {
            // Any UpdateType other than 1, 2 or 3 matches no case, and the record is dropped
            // without a write.
            case 1:
            case 3:
                // A bean whose class is not in this chain is skipped, so a new synced type needs a
                // branch here and in the delete chain.
                if (dataSupport instanceof TGJJTransfer) {
                    parser.writer.saveGJJTransfer(holder);
                } else if (dataSupport instanceof TFactory) {
                    parser.writer.saveFactory(holder);
                } else if (dataSupport instanceof TLeaveMainType) {
                    parser.writer.saveLeaveMainType(holder);
                } else if (dataSupport instanceof TLeaveReason) {
                    parser.writer.saveLeaveReason(holder);
                } else if (dataSupport instanceof TLeaveSubType) {
                    parser.writer.saveLeaveSubType(holder);
                } else if (dataSupport instanceof TLeaveTypeDetail) {
                    parser.writer.saveLeaveTypeDetail(holder);
                } else if (dataSupport instanceof TSBtransfer) {
                    parser.writer.saveSBtransfer(holder);
                } else if (dataSupport instanceof TRelationToMe) {
                    parser.writer.saveRelationToMe(holder);
                } else if (dataSupport instanceof TNoticeInfo) {
                    parser.writer.saveNoticeInfo(holder);
                } else if (dataSupport instanceof TResidenceType) {
                    parser.writer.saveResidenceType(holder);
                } else if (dataSupport instanceof TMenuGuide) {
                    parser.writer.saveMenuGuide(holder);
                } else if (dataSupport instanceof TLegalperson) {
                    parser.writer.saveLegalperson(holder);
                }
                break;
            case 2:
                // This chain lists the same types in the same order as the save chain, so the two
                // must be kept in step.
                if (dataSupport instanceof TGJJTransfer) {
                    parser.writer.deleteGJJTransfer(holder);
                } else if (dataSupport instanceof TFactory) {
                    parser.writer.deleteFactory(holder);
                } else if (dataSupport instanceof TLeaveMainType) {
                    parser.writer.deleteLeaveMainType(holder);
                } else if (dataSupport instanceof TLeaveReason) {
                    parser.writer.deleteLeaveReason(holder);
                } else if (dataSupport instanceof TLeaveSubType) {
                    parser.writer.deleteLeaveSubType(holder);
                } else if (dataSupport instanceof TLeaveTypeDetail) {
                    parser.writer.deleteLeaveTypeDetail(holder);
                } else if (dataSupport instanceof TSBtransfer) {
                    parser.writer.deleteSBtransfer(holder);
                } else if (dataSupport instanceof TRelationToMe) {
                    parser.writer.deleteRelationToMe(holder);
                } else if (dataSupport instanceof TNoticeInfo) {
                    parser.writer.deleteNoticeInfo(holder);
                } else if (dataSupport instanceof TResidenceType) {
                    parser.writer.deleteResidenceType(holder);
                } else if (dataSupport instanceof TMenuGuide) {
                    parser.writer.deleteMenuGuide(holder);
                } else if (dataSupport instanceof TLegalperson) {
                    parser.writer.deleteLegalperson(holder);
                }
                break;
        }
    }
}
