/*
 * Builds the rows of a settings list from a mix of SectionItem and EntryItem objects, choosing a
 * header layout or an entry layout by isSection. Entry rows show a title, a summary and, when the
 * layout has one, a switch wired to a SwitchListener that writes changes back. convertView is not
 * reused, so each call inflates a fresh view.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Switch;
import android.widget.TextView;

import com.prineTo.sudoku.R;

import java.util.ArrayList;

public final class SettingsAdapter extends ArrayAdapter {

	private final ArrayList items;
	private final LayoutInflater inflater;
    final Context context;
	
	public SettingsAdapter(Context context, ArrayList objects) {
		super(context, 0, objects);
		this.context = context;
		items = objects;
		inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
 
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		/*
         *Get ListItem from items in given position
         */
		ListItem i = (ListItem) items.get(position);
		// A null item returns convertView unchanged, which may itself be null.
		if (i != null) {
            /*
             * Check if ListItem is Section
             */
			if(i.isSection()){
				SectionItem si = (SectionItem)i;

				view = inflater.inflate(R.layout.list_item_section, null);
				
				// Header rows lose their click and long-click handling, so tapping a section title
				// does nothing.
				view.setOnClickListener(null);
				view.setOnLongClickListener(null);
				view.setLongClickable(false);

                TextView sectionView = view.findViewById(R.id.list_item_section_text);
                sectionView.setText(si.getTitle());
            }
            /*
             * ListItem is normal Entry_Item
             */
            else{
				// Any item whose isSection is false is cast to EntryItem; another ListItem type
				// here would throw a ClassCastException.
				EntryItem ei = (EntryItem)i;

				view = inflater.inflate(R.layout.list_item_entry, null);

                TextView title = view.findViewById(R.id.list_item_entry_title);
                TextView summary = view.findViewById(R.id.list_item_entry_summary);
                Switch switchPref = view.findViewById(R.id.SwitchA);

                /*Set texts only on views that exist in the layout*/
                if (title != null)
                    title.setText(ei.title);

                if(summary != null)
                	summary.setText(ei.summary);

                /*Check if entry contains On/Off Switch*/
                if(switchPref != null){
					// A disabled entry still shows its checked state, but it gets no listener.
					if(ei.enabled){
                        /*Change Switch state */
                        switchPref.setEnabled(true);
                        // setChecked runs before the listener is attached, so filling the row does
                        // not trigger a save.
                        switchPref.setChecked(ei.checked);
                        switchPref.setOnCheckedChangeListener(new SwitchListener(this,ei));
                    } else {
                    	switchPref.setEnabled(false);
                    	switchPref.setChecked(ei.checked);
                    }
                }
			}
		}
		return view;
	}

}
