/*
 * Shows word entries as rows that display either the Urdu or the English field, chosen once by the
 * flag given at construction, and narrows them by prefix search. The filter searches a snapshot of
 * the full list, then publishResults swaps the displayed list for the result. After that,
 * getCount, getItem and getView read only the filtered entries. Each publish refreshes the view
 * and reports the new row count through onIndexSelected. Row taps pass the position and its entry
 * back through onItemClick.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.TextView;

import app.callback.ItemClickListener;

import app.model.WordEntry;

import com.raldabex.offtamildictionary.R;

import java.util.ArrayList;
import java.util.Locale;

public class FilterableRecordAdapter extends BaseAdapter {
    private Context context;
    private boolean searchByUrdu;
    private ArrayList<WordEntry> records;
    /**
     * Copy of the full entry list, taken at the first filtering when no non-empty copy exists yet;
     * records is replaced by each result while this copy stays as the base of every later search.
     */
    private ArrayList<WordEntry> filtered;
    private ItemClickListener listener;

    public FilterableRecordAdapter(Context context, boolean searchByUrdu,
                                   ArrayList<WordEntry> dataResults, ItemClickListener listener) {
        this.context = context;
        this.searchByUrdu = searchByUrdu;
        this.records = dataResults;
        this.listener = listener;
    }

    /**
     * Redraws the list and then reports the number of rows now shown, e.g. 3 after a search that
     * matched three entries.
     */
    private void onDataChanged() {
        notifyDataSetChanged();
        if (listener != null) {
            listener.onIndexSelected(getCount());
        }
    }

    public Filter getFilter() {
        return new Filter() {
            @Override
            protected Filter.FilterResults performFiltering(CharSequence constraint) {
                Filter.FilterResults filterResults = new Filter.FilterResults();
                ArrayList<WordEntry> tempList = new ArrayList<>();
                try {
                    // With no records the default result (values null, count 0) is published,
                    // which leaves records null and getCount at 0.
                    if (records == null) {
                        return filterResults;
                    }
                    // Keep a copy of the full list so every search starts from all entries
                    if (filtered == null || filtered.size() == 0) {
                        filtered = new ArrayList<>(records);
                    }
                    // An empty query returns the whole snapshot, so clearing the search text shows
                    // every entry again.
                    if (constraint == null || constraint.length() == 0) {
                        filterResults.count = filtered.size();
                        filterResults.values = filtered;
                    } else {
                        // The query is lowercased once and each entry per comparison, and only
                        // prefixes match: query "wa" keeps "Water" but not "Awake".
                        constraint = constraint.toString().toLowerCase(Locale.ENGLISH);
                        for (int i = 0; i < filtered.size(); i++) {
                            // The field compared is the same one the rows display, so a match is
                            // always visible in its row.
                            if (searchByUrdu) {
                                String data = filtered.get(i).urdu;
                                String value = data.toLowerCase(Locale.US);
                                if (value.startsWith(constraint.toString())) {
                                    tempList.add(filtered.get(i));
                                }
                            } else {
                                String data = filtered.get(i).english;
                                String value = data.toLowerCase(Locale.US);
                                if (value.startsWith(constraint.toString())) {
                                    tempList.add(filtered.get(i));
                                }
                            }
                        }
                        filterResults.count = tempList.size();
                        filterResults.values = tempList;
                    }
                } catch (Exception e) {
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Filter delivers results on the UI thread, so records is swapped where getView
                // reads it; the values are the snapshot or a fresh list, never the list being
                // shown.
                records = (ArrayList<WordEntry>) results.values;
                onDataChanged();
            }
        };
    }

    @Override
    public int getCount() {
        return records == null ? 0 : records.size();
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
        // Positions index the current filtered list, not the original data.
        String urdu = records.get(position).urdu;
        String english = records.get(position).english;

        LayoutInflater mInflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        RecordHolder holder;
        // A recycled row already carries its holder in the tag, so the inflation and view lookups
        // run only for new rows.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.record_list_row, null);
            holder = new RecordHolder();
            holder.urduView = convertView.findViewById(R.id.tv_urdu);
            holder.englishView = convertView.findViewById(R.id.tv_eng);
            convertView.setTag(holder);
        } else {
            holder = (RecordHolder) convertView.getTag();
        }


        // Both visibilities are set on every bind because a recycled row keeps the state it was
        // last given.
        if (searchByUrdu) {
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

        // The listener is attached again on each bind so a recycled row reports its current
        // position and entry, with byIndex false.
        convertView.setOnClickListener(v -> {
            if (records != null) {
                listener.onItemClick(false, position, records.get(position));
            }
        });

        return convertView;
    }

    static class RecordHolder {
        TextView urduView;
        TextView englishView;
    }
}
