/*
 * Adapts a list of SimCard objects to a list view. Each row uses the platform two-line layout,
 * with the card's title in the first line and its code in the second. A row view passed back by
 * the list is filled again instead of being inflated anew.
 */
package in.lantenix.callinfotech;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Shows each SimCard as a row of two lines: its title above its code.
 */
public class MyAdapter extends BaseAdapter {

    /**
     * Held by reference, not copied, so later changes the caller makes to this list change what
     * getCount and getView report.
     */
    private final ArrayList<SimCard> simcard;

    public MyAdapter(ArrayList<SimCard> simcard) {
        this.simcard = simcard;
    }

    @Override
    public int getCount() {
        return simcard.size();
    }

    @Override
    public SimCard getItem(int position) {
        return simcard.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids do not stay tied to a card if the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        // A new row is inflated only when the list has none to recycle. attachToRoot is false
        // because the list view adds the row itself.
        if (row == null) {
            row = LayoutInflater.from(parent.getContext())
                    .inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        SimCard card = getItem(position);
        ((TextView) row.findViewById(android.R.id.text1)).setText(card.getTitle());
        ((TextView) row.findViewById(android.R.id.text2)).setText(card.getCode());
        return row;
    }
}
