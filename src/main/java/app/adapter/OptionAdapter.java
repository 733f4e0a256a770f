/*
 * Lists string options as radio-button rows, with the row at the given index checked. A tap hands
 * the index to an attached OnOptionSelectedListener and leaves the check where it is. With no
 * listener, the adapter moves the check itself and redraws. getSelected returns the adapter's own
 * index, which only changes in the no-listener case.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;

import com.raldabex.offtamildictionary.R;

import java.util.ArrayList;

public class OptionAdapter extends BaseAdapter {
    private ArrayList<String> options;
    private int selected;
    private LayoutInflater inflater;
    private OnOptionSelectedListener listener;

    public OptionAdapter(Context context, int selectedIndex, ArrayList<String> options) {
        this.options = options;
        // Any value outside 0 to count-1 leaves every radio unchecked until a tap with no listener
        // sets one.
        this.selected = selectedIndex;
        inflater = LayoutInflater.from(context);
    }

    public int getSelected() {
        return selected;
    }

    public void setListener(OnOptionSelectedListener listener){
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return options.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View row, ViewGroup parent) {
        OptionHolder holder;
        if (row == null) {
            row = inflater.inflate(R.layout.options_item_view, parent, false);
            holder = new OptionHolder();
            holder.radio = row.findViewById(R.id.option_rdbtn);
            row.setTag(holder);
        } else {
            holder = (OptionHolder) row.getTag();
        }

        holder.radio.setText(options.get(position));
        // Set on every bind because a recycled row may still show the previous row's check state.
        holder.radio.setChecked(selected == position);
        row.setOnClickListener(v -> {
            // Without a listener the adapter tracks the selection itself
            if (listener != null) {
                listener.onOptionSelected(position);
            } else {
                selected = position;
                notifyDataSetChanged();
            }
        });
        return row;
    }

    public interface OnOptionSelectedListener {
        void onOptionSelected(int index);
    }

    static class OptionHolder {
        RadioButton radio;
    }

}
