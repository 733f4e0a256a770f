/*
 * Shows a fixed list of word entries, choosing for each entry by its type field whether the row
 * shows Urdu text (type 0) or English text (any other type). Rows are recycled through a holder
 * kept in the view tag. A tap reports only the position to the listener, with byIndex false and no
 * entry, so the receiver resolves it from its own data.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.callback.ItemClickListener;

import app.model.WordEntry;

import com.raldabex.offtamildictionary.R;

import java.util.ArrayList;

public class RecordAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<WordEntry> records;
    private ItemClickListener listener;

    public RecordAdapter(Context context, ArrayList<WordEntry> dataResults, ItemClickListener listener) {
        this.context = context;
        this.records = dataResults;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // The list passed in must not be null, since no check guards this count.
        return records.size();
    }

    @Override
    public Object getItem(int position) {
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The type decides which text is bound: type 0 shows urdu, while type 1 or any other value
        // shows english.
        final int type = records.get(position).type;
        String urdu = records.get(position).urdu;
        String english = records.get(position).english;

        LayoutInflater mInflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        RecordHolder holder;
        // Inflation and view lookups run only for new rows; recycled rows reuse the holder stored
        // in their tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.record_list_row, null);
            holder = new RecordHolder();
            holder.urduView = convertView.findViewById(R.id.tv_urdu);
            holder.englishView = convertView.findViewById(R.id.tv_eng);
            convertView.setTag(holder);
        } else {
            holder = (RecordHolder) convertView.getTag();
        }


        // Both views are toggled on every bind because a recycled row may last have shown the
        // other language.
        if (type == 0) {
            if (holder.urduView.getVisibility() == View.GONE) {
                holder.urduView.setVisibility(View.VISIBLE);
            }
            if (holder.englishView.getVisibility() == View.VISIBLE) {
                holder.englishView.setVisibility(View.GONE);
            }
            holder.urduView.setText(urdu);
        } else {
            if (holder.englishView.getVisibility() == View.GONE) {
                holder.englishView.setVisibility(View.VISIBLE);
            }
            if (holder.urduView.getVisibility() == View.VISIBLE) {
                holder.urduView.setVisibility(View.GONE);
            }
            holder.englishView.setText(english);
        }

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No entry is passed, so the listener has only the position to go on.
                listener.onItemClick(false,position, null);
            }
        });

        return convertView;
    }

    static class RecordHolder {
        TextView urduView;
        TextView englishView;
    }

}
