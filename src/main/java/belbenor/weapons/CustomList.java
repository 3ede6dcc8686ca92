/*
 * Adapter that builds list rows from two parallel arrays, pairing the label and the image resource
 * found at the same position.
 */
package belbenor.weapons;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class CustomList extends ArrayAdapter<String> {

    private String[] names;
    private int[] imageid;
    Activity context;
    public CustomList(Activity context,String [] names,int [] imageids) {
        // Passing names to the superclass makes the row count equal names.length, so imageids
        // needs at least that many entries or getView throws an index error.
        super(context, R.layout.listviewcustom, names);
        this.names=names;
        this.imageid=imageids;
        this.context=context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater=context.getLayoutInflater();
        View row=inflater.inflate(R.layout.listviewcustom, null,true);

        TextView t = row.findViewById(R.id.txt);
        ImageView imageView=row.findViewById(R.id.img);

        t.setText(names[position]);

        imageView.setImageResource(imageid[position]);

        return row;
    }
}
