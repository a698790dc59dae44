/*
 * Shows a list of mixed option objects, one line of text per item, using the layout id the caller
 * supplies. Each item's label comes from a chain of type checks that picks the name getter of each
 * of the twelve supported bean types. The row's TextView, id tv_building, is looked up once and
 * cached in an OptionHolder tag.
 */
package com.zentaria.iportal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zentaria.iportal.R;
import com.zentaria.iportal.bean.SessionInfo;
import com.zentaria.iportal.bean.TCommonType;
import com.zentaria.iportal.bean.TGJJTransfer;
import com.zentaria.iportal.bean.TGraduation;
import com.zentaria.iportal.bean.TLastWorkLeaveReason;
import com.zentaria.iportal.bean.TLeaveMainType;
import com.zentaria.iportal.bean.TLeaveReason;
import com.zentaria.iportal.bean.TLeaveSubType;
import com.zentaria.iportal.bean.TLeaveTypeDetail;
import com.zentaria.iportal.bean.TMarriageStatus;
import com.zentaria.iportal.bean.TRelationToMe;
import com.zentaria.iportal.bean.TSBtransfer;

import java.util.List;

/**
 * 弹出选项的适配器
 *
 */
public class OptionAdapter extends BaseAdapter {

    private Context context = null;
    /**
     * May hold any mix of the supported bean types; getItem returns each element as stored, typed
     * only as Object.
     */
    private List<Object> items = null;
    private int layoutId = 0;
    private LayoutInflater inflater = null;
    public OptionAdapter(Context context, List<Object> items, int layoutId){
        this.context = context;
        this.items = items;
        this.layoutId = layoutId;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView = null;
        if(convertView == null){
            convertView = inflater.inflate(this.layoutId, null);
            // Every layout passed in must contain a TextView with id tv_building.
            textView = (TextView) convertView.findViewById(R.id.tv_building);
            convertView.setTag(new OptionHolder(this, textView));
        }else{
            OptionHolder holder = (OptionHolder) convertView.getTag();
            textView = holder.textView;
        }
        Object item = this.items.get(position);
        // The checks run in order and the first matching type sets the text; an item of any other
        // type gets no text set in this call.
        if(item instanceof TLeaveReason){

            TLeaveReason leaveReason = (TLeaveReason) item;
            textView.setText(leaveReason.getLRName());

        }else if(item instanceof TLeaveTypeDetail){

            TLeaveTypeDetail leaveTypeDetail = (TLeaveTypeDetail) item;
            textView.setText(leaveTypeDetail.getLTDNAME());

        }else if(item instanceof TLeaveMainType){

            TLeaveMainType leaveType = (TLeaveMainType) item;
            textView.setText(leaveType.getLMTName());

        }else if(item instanceof TLeaveSubType){

            TLeaveSubType leaveSubType = (TLeaveSubType) item;
            textView.setText(leaveSubType.getLSTNAME());
        }else if(item instanceof TGJJTransfer){

            TGJJTransfer tgjjTransfer = (TGJJTransfer) item;
            textView.setText(tgjjTransfer.getGjjname());

        }else if(item instanceof TSBtransfer){

            TSBtransfer sbTransfer = (TSBtransfer) item;
            textView.setText(sbTransfer.getSBTNAME());

        }else if(item instanceof TRelationToMe){

            TRelationToMe relationToMe = (TRelationToMe) item;
            textView.setText(relationToMe.getTRTMNAME());

        }else if(item instanceof SessionInfo){

            // Session entries show their id rather than a name.
            SessionInfo sessionInfo= (SessionInfo) item;
            textView.setText(sessionInfo.getSessionId());

        }else if(item instanceof TGraduation){

            TGraduation graduation = (TGraduation) item;
            textView.setText(graduation.getTDName());

        }else if(item instanceof TMarriageStatus){

            TMarriageStatus marriageStatus = (TMarriageStatus) item;
            textView.setText(marriageStatus.getTMSName());

        }else if(item instanceof TCommonType){

            TCommonType commonType = (TCommonType) item;
            textView.setText(commonType.getTCCHILDNAME());

        }else if(item instanceof TLastWorkLeaveReason){

            TLastWorkLeaveReason lastWorkLeaveReason = (TLastWorkLeaveReason) item;
            textView.setText(lastWorkLeaveReason.getTLWLRName());

        }
        return convertView;
    }

}
