/*
 * Shows a column of index labels in which the selected label gets one background color and every
 * other label another. A tap stores its position as selected and reports it with byIndex true. The
 * adapter never calls notifyDataSetChanged itself, so the highlight moves only when the list is
 * redrawn.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.callback.ItemClickListener;

import com.raldabex.offtamildictionary.R;

import java.util.List;

public class SideIndexAdapter extends BaseAdapter {
    private Context context;
    private List<String> items;
    private ItemClickListener listener;
    /**
     * Starts at 0, so the first label is highlighted before any tap.
     */
    private int selected = 0;

    public SideIndexAdapter(Context context, List<String> items, ItemClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return items.size();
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        String rowItem = items.get(position);
        LayoutInflater mInflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        IndexHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.side_index_item, null);
            holder = new IndexHolder();
            holder.label = convertView.findViewById(R.id.tv_side_index);
            convertView.setTag(holder);
        } else {
            holder = (IndexHolder) convertView.getTag();
        }

        holder.label.setText(rowItem);

        // Both branches set a color because recycled rows keep the background they were last
        // given.
        if (selected == position) {
            holder.label.setBackgroundColor(Color.parseColor("#1976D2"));
        } else {
            holder.label.setBackgroundColor(Color.parseColor("#03A9F4"));
        }

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is updated before the callback, so a redraw the listener triggers
                // already shows the new highlight.
                selected = position;
                listener.onItemClick(true, position, null);
            }
        });
        return convertView;
    }

    static class IndexHolder {
        TextView label;
    }

}
