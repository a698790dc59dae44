/*
 * Shows FrgPrivilegeInfo's SixPartInfo entries as rows of R.layout.item_myprivilege. The parts map
 * by position: part1 is the name, part2 the member id, part3 a count of star icons, part4 the
 * grade, part5 the note, and part6 the image URL loaded by the shared ImageLoader. Rows are
 * recycled through a PrivilegeViewHolder tag. The list is kept by reference, so PrivilegeInfoTask
 * can refill it and call notifyDataSetChanged.
 */
package com.zentaria.iportal.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.zentaria.iportal.R;
import com.zentaria.iportal.bean.SixPartInfo;

import java.util.List;

public class PrivilegeInfoAdapter extends BaseAdapter {

    final FrgPrivilegeInfo  owner;
    private Context context;
    private LayoutInflater inflater;
    private List<SixPartInfo> privileges;
    /**
     * Each adapter creates its own listener, but all listeners share DisplayFadeListener's static
     * URI list. An image that has faded once in any such list does not fade again.
     */
    private ImageLoadingListener imageListener = new DisplayFadeListener();
    private DisplayImageOptions displayOptions;

    public PrivilegeInfoAdapter(FrgPrivilegeInfo privilegeInfo,Context context, List privileges) {
        owner = privilegeInfo;
        // In getView, context is used only to build the star ImageViews.
        this.context = context;
        this.privileges = privileges;
        inflater = LayoutInflater.from(owner.getActivity());

        // Null or empty URIs and failed loads show loading_icon. Images are cached in memory and
        // on disk, decoded as RGB_565, scaled exactly and faded in over 300 ms.
        displayOptions = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.loading_icon)
                .showImageOnFail(R.drawable.loading_icon)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .considerExifParams(true)
                .displayer(new FadeInBitmapDisplayer(300))
                .build();
    }

    @Override
    public int getCount() {
        return privileges.size();
    }

    @Override
    public Object getItem(int i) {
        return privileges.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        PrivilegeViewHolder holder = null;
        ImageView imageView;
        TextView name,member_id,member_grade,note;
        LinearLayout startLayout;

        // A null view is inflated, and its children are cached once in a holder tag for later
        // recycling.
        if(view == null){
            view = inflater.inflate(R.layout.item_myprivilege,null);

            imageView = (ImageView) view.findViewById(R.id.item_img);
            name = (TextView) view.findViewById(R.id.item_name);
            member_id = (TextView) view.findViewById(R.id.myprivilege_id);
            startLayout = (LinearLayout) view.findViewById(R.id.myprivilege_start);
            member_grade = (TextView) view.findViewById(R.id.myprivilege_grade);
            note = (TextView) view.findViewById(R.id.myprivilege_note);

            view.setTag(new PrivilegeViewHolder(this,imageView,name,member_id,
                    startLayout,member_grade,note));
        }else{
            holder = (PrivilegeViewHolder) view.getTag();
            imageView = holder.imageView;
            name = holder.name;
            member_id = holder.memberId;
            startLayout = holder.startLayout;
            member_grade = holder.memberGrade;
            note = holder.note;
        }

        name.setText(privileges.get(i).getPart1());
        member_id.setText(privileges.get(i).getPart2());
        member_grade.setText(privileges.get(i).getPart4());

        // Stars are rebuilt on every bind. Clearing first stops a recycled row from keeping the
        // previous entry's stars.
        startLayout.removeAllViews();
        // part3 must parse as an int; otherwise, null included, Integer.valueOf throws
        // NumberFormatException. It is parsed again on each loop test. Example: "3" adds three
        // stars, while "0" or a negative value adds none.
        for(int j =0;j < Integer.valueOf(privileges.get(i).getPart3()); j++){
            ImageView start = new ImageView(context);
            // LayoutParams take pixels, so each star is 20 by 20 px whatever the screen density.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(20, 20);
            start.setLayoutParams(lp);
            start.setImageResource(R.drawable.star_blue);
            startLayout.addView(start);
        }

        //注意这里的获取备注信息
        note.setText(privileges.get(i).getPart5());

        // The image loads asynchronously, and DisplayFadeListener fades it in the first time its
        // URI completes.
        ImageLoader.getInstance().displayImage(privileges.get(i).getPart6(), imageView, displayOptions, imageListener);
        return view;
    }
}
