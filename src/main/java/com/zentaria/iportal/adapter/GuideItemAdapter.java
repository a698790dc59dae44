/*
 * Fills the grid of one menu group with guide cells, each showing an icon, a name, an optional
 * description and an action button. It reads context and keyword from its owning MenuGroupAdapter,
 * so highlighting follows that adapter's setKeyword. Cells are inflated once and later rebound
 * through a GuideItemHolder kept in the cell's tag. Each bind gives the button a
 * MenuItemClickListener carrying the guide's UI flag and id.
 */
package com.zentaria.iportal.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zentaria.iportal.R;
import com.zentaria.iportal.bean.TMenuGuide;

import java.util.List;

class GuideItemAdapter extends BaseAdapter
{
  private List<TMenuGuide> guides;
  private LayoutInflater inflater;
  private int layoutId;
final MenuGroupAdapter owner;

  public GuideItemAdapter(MenuGroupAdapter owner, int layoutId, List<TMenuGuide> guides)
  {
this.owner = owner;
    System.out.println(guides.toString());
    this.layoutId = layoutId;
    this.guides = guides;
    this.inflater = ((LayoutInflater)owner.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
  }

  @Override
  public int getCount()
  {
    return this.guides.size();
  }

  @Override
  public Object getItem(int position)
  {
    return this.guides.get(position);
  }

  @Override
  public long getItemId(int position)
  {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent)
  {
    ImageView iconView;
    TextView nameView;
    TextView descView;
    Button actionButton;
    if (convertView == null)
    {
      convertView = this.inflater.inflate(this.layoutId, null);
      iconView = (ImageView)convertView.findViewById(R.id.icon);
      nameView = (TextView)convertView.findViewById(R.id.name);
      descView = (TextView)convertView.findViewById(R.id.desc);
      actionButton = (Button)convertView.findViewById(R.id.handle);
      // The label defined in the layout is saved in the button's tag on first inflation. A
      // recycled cell whose text was switched to stay-tuned can then get its original label back.
      actionButton.setTag(actionButton.getText());
      convertView.setTag(new GuideItemHolder(this, iconView, nameView, descView, actionButton));

    }
    else
    {
      GuideItemHolder holder = (GuideItemHolder)convertView.getTag();
      iconView = holder.iconView;
      nameView = holder.nameView;
      descView = holder.descView;
      actionButton = holder.actionButton;
    }
    // An empty icon name falls back to ic_home. Otherwise the name is looked up as a drawable of
    // this package, and getIdentifier yields 0 when no such drawable exists.
    if (TextUtils.isEmpty((this.guides.get(position)).getMGICON()))
      iconView.setImageResource(R.drawable.ic_home);
    else {
      iconView.setImageResource(owner.context.getResources().getIdentifier(
				(this.guides.get(position)).getMGICON(), "drawable",
				owner.context.getPackageName()));
    }
    if(TextUtils.isEmpty(owner.keyword)){
    	nameView.setText((this.guides.get(position)).getMGNAME());
    	// The description is hidden when empty and made visible again otherwise, because a
    	// recycled cell may still be hidden from an earlier item.
    	if (TextUtils.isEmpty((this.guides.get(position)).getMGDESC()))
    		descView.setVisibility(View.GONE);
    	else {
    		descView.setVisibility(View.VISIBLE);
    		descView.setText((this.guides.get(position)).getMGDESC());
    	}

    }else{
        nameView.setText(owner.highlightKeyword((this.guides.get(position)).getMGNAME()));
        if (TextUtils.isEmpty((this.guides.get(position)).getMGDESC()))
        	descView.setVisibility(View.GONE);
        else {
        	descView.setVisibility(View.VISIBLE);
        	descView.setText(owner.highlightKeyword((this.guides.get(position)).getMGDESC()));
        }
    }
    // A new listener is set on every bind, so a recycled button opens the screen of its current
    // guide.
    actionButton.setOnClickListener(new MenuItemClickListener(this,
			(this.guides.get(position))
					.getMGUIFLAG(), (this.guides.get(position))
					.getMGID()));
    // Plan flag "1" shows the stay-tuned text and disables clicks. setClickable(false) has to come
    // after setOnClickListener, which makes a view clickable again. getMGISPLAN must not return
    // null.
    if (this.guides.get(position).getMGISPLAN().equals("1")){
    	actionButton.setText(owner.context.getResources().getString(R.string.stay_tuned));
 	   	actionButton.setClickable(false);
    } else {
    	actionButton.setText((CharSequence)actionButton.getTag());
    	actionButton.setClickable(true);
    }
    return convertView;
  }
}
