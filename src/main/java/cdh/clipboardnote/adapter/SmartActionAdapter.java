/*
 * Renders each SmartAction as a list row showing its title, its description of app names and its
 * icon. A recycled row is reused when one is passed in; otherwise the row layout is inflated. Each
 * row is filled directly from the item at its position.
 */
package cdh.clipboardnote.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cdh.clipboardnote.R;
import cdh.clipboardnote.model.SmartAction;

import java.util.ArrayList;

public class SmartActionAdapter extends ArrayAdapter<SmartAction> {
    public SmartActionAdapter(Context context,
                              ArrayList<SmartAction> smartActions) {
        // The resource id 0 is passed because getView inflates its own row layout instead of the
        // default one.
        super(context, 0, smartActions);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        SmartAction smartAction = getItem(position);
        // Inflation happens only when there is no recycled row to reuse.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.layout_smart_action_item, parent, false);
        }
        TextView titleTextView = convertView.findViewById(R.id.TextViewTitle);
        TextView textViewDes = convertView.findViewById(R.id.TextViewDes);
        ImageView imageView = convertView.findViewById(R.id.ImageViewIcon);
        titleTextView.setText(smartAction.title);
        textViewDes.setText(smartAction.des);
        imageView.setImageResource(smartAction.icon);
        return convertView;
    }
}
