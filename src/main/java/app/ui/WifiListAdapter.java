package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import pkapplab.nits.wifihackerprank.R;

public class WifiListAdapter extends ArrayAdapter<String> {
    public Context context;
    public List<String> names;
    /**
     * Needs at least six icons, indexed 0 (weakest) to 5 (strongest). names and signals must share
     * indexes.
     */
    public int[] signalIcons;
    public List<WifiSignal> signals;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) this.context.getSystemService("layout_inflater");
        // A fresh row is inflated on every call, and convertView is never reused.
        View rootView = inflater.inflate(R.layout.single_row, parent, false);
        ImageView signalImage = (ImageView) rootView.findViewById(R.id.imageView1);
        ((TextView) rootView.findViewById(R.id.nameOfWifi)).setText(this.names.get(position));
        int signalLevel = this.signals.get(position).level;
        // Levels are dBm bands, e.g. -50 maps to icon 3. Anything above 0 or below -100 keeps the
        // layout's default image.
        if (signalLevel <= 0 && signalLevel >= -20) {
            signalImage.setImageResource(this.signalIcons[5]);
        } else if (signalLevel <= -21 && signalLevel >= -40) {
            signalImage.setImageResource(this.signalIcons[4]);
        } else if (signalLevel <= -41 && signalLevel >= -60) {
            signalImage.setImageResource(this.signalIcons[3]);
        } else if (signalLevel <= -61 && signalLevel >= -75) {
            signalImage.setImageResource(this.signalIcons[2]);
        } else if (signalLevel <= -76 && signalLevel >= -90) {
            signalImage.setImageResource(this.signalIcons[1]);
        } else if (signalLevel <= -91 && signalLevel >= -100) {
            signalImage.setImageResource(this.signalIcons[0]);
        }
        return rootView;
    }

    public WifiListAdapter(Context context2, List<String> names2, int[] signalIcons2, List<WifiSignal> signals2) {
        super(context2, R.layout.single_row, R.id.nameOfWifi, names2);
        this.context = context2;
        this.names = names2;
        this.signalIcons = signalIcons2;
        this.signals = signals2;
    }
}
