/*
 * Binds a list of RssFeedDetails to grid cells, each showing an item's title and an image that
 * ImageLoader fetches from the item's URL. Cells are inflated once and then reused through
 * convertView. The title and image are set only when the item's title is non-null.
 */
package com.lanroza.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanroza.java.RssFeedDetails;
import com.lanroza.lazy.ImageLoader;
import com.lanroza.sholawatnissasabyan.R;

import java.util.List;

public class RssfeedAdapter extends BaseAdapter {
	
	ImageLoader loader;
	Activity activity;
	List<RssFeedDetails> feedList;
	LayoutInflater inflater;
	public RssfeedAdapter(Activity act,List<RssFeedDetails> feedList){
		inflater=LayoutInflater.from(act);
		this.feedList=feedList;
		activity=act;
		loader=new ImageLoader(act,70,true);
		}
	@Override
	public int getCount() {
		return feedList.size();
	}

	@Override
	public Object getItem(int position) {
		return feedList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every item reports id 0, so the adapter offers no stable ids.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Inflate only when the list hands over no recycled cell to reuse.
		if(convertView==null){
	convertView=inflater.inflate(R.layout.song_gridview_items, parent, false);
		}
		
		String urltitle=feedList.get(position).getTitle();
		TextView txtTitle=(TextView) convertView.findViewById(R.id.lcSongTitle);
		ImageView img=(ImageView) convertView.findViewById(R.id.lcSongImage);
		// An item with a null title leaves whatever text and image the reused cell already holds.
		if(urltitle!=null){
			txtTitle.setText(""+feedList.get(position).getTitle());
			loader.DisplayImage(""+feedList.get(position).getUrl(), img);
			
		}
		
		
		return convertView;
	}
	
}
