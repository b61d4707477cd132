package adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import cynolin.f15.vpn.miguel.Keys;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The rows of the server and profile pickers: one checkable row per item, showing the item's
 * Keys.nameField text as HTML.
 */
public class ConfigListAdapter extends ArrayAdapter {
    // kind is 1 for servers and 0 for profiles; both lists show the same row.
    public ConfigListAdapter(Context context, ArrayList items, int kind) {
        super(context, android.R.layout.simple_list_item_single_choice, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = (TextView) super.getView(position, convertView, parent);
        row.setText(Html.fromHtml(((HashMap) getItem(position)).get(Keys.nameField).toString()));
        return row;
    }
}
