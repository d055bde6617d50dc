/*
 * Shows a debug list of five settings rows and lets the user change them. Four rows open a
 * multi-choice dialog whose checkbox flags live in static arrays of SelectionConfig. Each tick
 * rebuilds a saved string, stores it both in a SelectionConfig field and in Prefs, and redraws the
 * list. The fifth row steps an integer kept in Prefs through a fixed cycle. setupContent calls
 * restoreSelections to set flags from the saved strings before it attaches the adapter, and
 * buildItems, run from onResume and after every change, needs that adapter to exist.
 */
package renrenex.heightincreaseexercise.tallerexercise.debug;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;

import ads.AdManager;

import base.BaseActivity;

import res.LayoutIds;
import res.LocalStrings;
import res.ViewIds;

import config.Prefs;
import config.SelectionConfig;

import model.ListItem;

import adapters.ItemAdapter;

import androidx.appcompat.app.AlertDialog;

public class DebugAdActivity extends BaseActivity {

	private ListView listView;
	/**
	 * Row data for the adapter. buildItems clears and refills this same list object, so the field
	 * is never reassigned after construction.
	 */
	private ArrayList<ListItem> items = new ArrayList<ListItem>();

	public static final String firstRowTitle = LocalStrings.get("", ""); 
	public static final String secondRowTitle = LocalStrings.get("", ""); 
	public static final String thirdRowTitle = LocalStrings.get("", ""); 
	public static final String fourthRowTitle = LocalStrings.get("", ""); 
	/**
	 * Title of the counter row; unlike the other four titles it is private.
	 */
	private static final String fifthRowTitle = LocalStrings.get("", ""); 
	
	private ItemAdapter adapter;
	
	
	/**
	 * Chooses the action by the clicked row's key, not by its position. A key matching none of the
	 * five branches does nothing.
	 */
	private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			final ListItem listItem = items.get(position);
			String rowName = listItem.getKey();
			if (LocalStrings.get("", "").equals(rowName)) {
				openChoiceDialog(DebugAdActivity.this, LocalStrings.get("", ""), 
						SelectionConfig.firstLabels, SelectionConfig.firstSelected, SelectionConfig.firstValues);
			} else if (LocalStrings.get("", "").equals(rowName)) {
				openChoiceDialog(DebugAdActivity.this, LocalStrings.get("", ""), 
						SelectionConfig.secondLabels, SelectionConfig.secondSelected, SelectionConfig.secondValues);
			} else if (LocalStrings.get("", "").equals(rowName)) {
				openChoiceDialog(DebugAdActivity.this, LocalStrings.get("", ""), 
						SelectionConfig.thirdLabels, SelectionConfig.thirdSelected, SelectionConfig.thirdValues);
			} else if (LocalStrings.get("", "").equals(rowName)) {
				openChoiceDialog(DebugAdActivity.this, LocalStrings.get("", ""), 
						SelectionConfig.fourthLabels, SelectionConfig.fourthSelected, SelectionConfig.fourthValues);
			} else if (LocalStrings.get("", "").equals(rowName)) {
				// Reads the counter, using 0 when nothing is stored yet.
				int storedIndex = Prefs.getInt(DebugAdActivity.this, LocalStrings.get("", ""), 0);
				// Advances the stored index, wrapping after 14 values
				int nextIndex = (storedIndex+1)%14;
				
				// Example: a stored 13 gives (13+1)%14 = 0, and a stored 5 gives 6, so starting
				// values from 0 to 13 stay in that range. The list is then rebuilt so the fifth
				// row shows the new number.
				Prefs.putInt(DebugAdActivity.this, LocalStrings.get("", ""), nextIndex);
			
				refreshItems(DebugAdActivity.this);
				
			}
		}
	};
	

	/**
	 * Sets selection flags by testing each saved string for a substring, covering five slots per
	 * group. It only ever sets flags to true and never clears them, so a flag already true in the
	 * static array stays true. Any exception, such as a null saved string or an array shorter than
	 * five, is printed and skips the remaining checks.
	 */
	private void restoreSelections() {
		try {
			if (SelectionConfig.firstSaved.contains(LocalStrings.get("", ""))) {
				SelectionConfig.firstSelected[0] = true;
			}
			if (SelectionConfig.firstSaved.contains(LocalStrings.get("", ""))) {
				SelectionConfig.firstSelected[1] = true;
			}
			if (SelectionConfig.firstSaved.contains(LocalStrings.get("", ""))) {
				SelectionConfig.firstSelected[2] = true;
			}
			if (SelectionConfig.firstSaved.contains(LocalStrings.get("", ""))) {
				SelectionConfig.firstSelected[3] = true;
			}
			if (SelectionConfig.firstSaved.contains(LocalStrings.get("", ""))) {
				SelectionConfig.firstSelected[4] = true;
			}
			
			if (SelectionConfig.secondSaved.contains(LocalStrings.get("", ""))) {
				SelectionConfig.secondSelected[0] = true;
			}
			if (SelectionConfig.secondSaved.contains(LocalStrings.get("", ""))) {
				SelectionConfig.secondSelected[1] = true;
			}
			if (SelectionConfig.secondSaved.contains(LocalStrings.get("", ""))) {
				SelectionConfig.secondSelected[2] = true;
			}
			if (SelectionConfig.secondSaved.contains(LocalStrings.get("", ""))) {
				SelectionConfig.secondSelected[3] = true;
			}
			if (SelectionConfig.secondSaved.contains(LocalStrings.get("", ""))) {
				SelectionConfig.secondSelected[4] = true;
			}
			
			if (SelectionConfig.thirdSaved.contains(LocalStrings.get("", ""))) {
				SelectionConfig.thirdSelected[0] = true;
			}
			if (SelectionConfig.thirdSaved.contains(LocalStrings.get("", ""))) {
				SelectionConfig.thirdSelected[1] = true;
			}
			if (SelectionConfig.thirdSaved.contains(LocalStrings.get("", ""))) {
				SelectionConfig.thirdSelected[2] = true;
			}
			if (SelectionConfig.thirdSaved.contains(LocalStrings.get("", ""))) {
				SelectionConfig.thirdSelected[3] = true;
			}
			if (SelectionConfig.thirdSaved.contains(LocalStrings.get("", ""))) {
				SelectionConfig.thirdSelected[4] = true;
			}
			if (SelectionConfig.fourthSaved.contains(LocalStrings.get("", ""))) {
				SelectionConfig.fourthSelected[0] = true;
			}
			if (SelectionConfig.fourthSaved.contains(LocalStrings.get("", ""))) {
				SelectionConfig.fourthSelected[1] = true;
			}
			if (SelectionConfig.fourthSaved.contains(LocalStrings.get("", ""))) {
				SelectionConfig.fourthSelected[2] = true;
			}
			if (SelectionConfig.fourthSaved.contains(LocalStrings.get("", ""))) {
				SelectionConfig.fourthSelected[3] = true;
			}
			if (SelectionConfig.fourthSaved.contains(LocalStrings.get("", ""))) {
				SelectionConfig.fourthSelected[4] = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

	private void closeScreen() {
		finish();
	}

	/**
	 * Joins the labels whose flag is set, each followed by a separator string. selected must be at
	 * least as long as labels, or the loop throws. Example: labels A, B, C with flags true, false,
	 * true give A, separator, C, separator.
	 */
	private String joinSelected(String[] labels, boolean[] selected) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < labels.length; i++) {
			if (selected[i]) {
				sb.append(labels[i]);
				sb.append(LocalStrings.get("", ""));
			}
		}
		// Drops only one trailing comma, so if the separator does not end in a comma the last
		// separator stays. With nothing selected the result is empty.
		if (sb.length() >= 1 && sb.charAt(sb.length() - 1) == ',') {
			sb.deleteCharAt(sb.length() - 1);
		}

		return sb.toString();
	}

	/**
	 * Rebuilds all five rows from the current flags and the stored counter, then notifies the
	 * adapter. This means setupContent must already have created the adapter.
	 */
	private void buildItems() {
		items.clear();
		ListItem item1 = new ListItem();
		item1.setType(0);
		item1.setTitle(firstRowTitle);
		item1.setValue(joinSelected(SelectionConfig.firstLabels, SelectionConfig.firstSelected));
		items.add(item1);
		
		ListItem item2 = new ListItem();
		item2.setType(0);
		item2.setTitle(secondRowTitle);
		item2.setValue(joinSelected(SelectionConfig.secondLabels, SelectionConfig.secondSelected));
		items.add(item2);
		
		ListItem item3 = new ListItem();
		item3.setType(0);
		item3.setTitle(thirdRowTitle);
		item3.setValue(joinSelected(SelectionConfig.thirdLabels, SelectionConfig.thirdSelected));
		items.add(item3);
		
		ListItem item4 = new ListItem();
		item4.setType(0);
		item4.setTitle(fourthRowTitle);
		item4.setValue(joinSelected(SelectionConfig.fourthLabels, SelectionConfig.fourthSelected));
		items.add(item4);
		
		
		ListItem item5 = new ListItem();
		item5.setType(0);
		item5.setTitle(fifthRowTitle);
		int storedIndex = Prefs.getInt(DebugAdActivity.this, LocalStrings.get("", ""), 0);
		// The counter is shown as plain decimal text.
		item5.setValue(storedIndex+"");
		
		items.add(item5);
		
		adapter.notifyDataSetChanged();
	}

	private static void refreshItems(DebugAdActivity act) {
		act.buildItems();
	}

	private static void openChoiceDialog(final DebugAdActivity activity,
			final String title, final String[] labels, final boolean[] selected,final String[] values) {
		activity.showMultiChoiceDialog(title, labels, selected,values);
	}

	/**
	 * The checkboxes start from selected, and the listener writes each tick back into that same
	 * array. Since the caller passes the static SelectionConfig array, the choice outlives the
	 * dialog.
	 */
	private void showMultiChoiceDialog(final String title, final String[] labels, final boolean[] selected, final String[] values) {

			new AlertDialog.Builder(this)
					
			.setMultiChoiceItems(
					labels,
					selected,
					new DialogInterface.OnMultiChoiceClickListener() {

						@Override
						public void onClick(DialogInterface dialog,
								int which, boolean isChecked) {
							selected[which] = isChecked;
							// Builds the saved string from the values of all checked entries
							StringBuilder sb = new StringBuilder();
							// The saved string is a prefix, then the values (not the labels) of
							// the checked entries, each followed by a separator with a trailing
							// comma dropped, then a suffix. So the stored text can differ from
							// what the row shows.
							sb.append(LocalStrings.get("", ""));
							for (int i = 0; i < values.length; i++) {
								if (selected[i]) {
									sb.append(values[i]);
									sb.append(LocalStrings.get("", ""));
								}
							}
							if (sb.length() >= 1 && sb.charAt(sb.length() - 1) == ',') {
								sb.deleteCharAt(sb.length() - 1);
							}
							sb.append(LocalStrings.get("", ""));
							String saveStr = sb.toString();
							// Picks the target field by matching the dialog title, so the title
							// passed from the click listener must equal one of these strings. With
							// no match the string is saved only to Prefs.
							if (title.equals(LocalStrings.get("", ""))) {
								SelectionConfig.firstSaved = saveStr;
							} else if (title.equals(LocalStrings.get("", ""))) {
								SelectionConfig.secondSaved = saveStr;
							} else if (title.equals(LocalStrings.get("", ""))) {
								SelectionConfig.thirdSaved = saveStr;
								// For the third group only, the new string is stored before
								// release and then load are called on the AdManager instance.
								AdManager.getInstance().release(DebugAdActivity.this);
								AdManager.getInstance().load(DebugAdActivity.this);
							} else if (title.equals(LocalStrings.get("", ""))) {
								SelectionConfig.fourthSaved = saveStr;
							}
							refreshItems(DebugAdActivity.this);
							// Persists the string with the title as its key, after the list has
							// been refreshed.
							Prefs.putString(DebugAdActivity.this, title, saveStr);
						}

					}).z();
	}

	@Override
	public int getLayoutResId() {
		return LayoutIds.activityDebugAd;
	}

	@Override
	public String getToolbarTitle() {
		return LocalStrings.get("", "");
	}

	@Override
	public void bindViews() {
		listView = (ListView) findViewById(ViewIds.listView);
	}

	@Override
	public void setupContent() {

		// Runs before the adapter is created, so the first buildItems already shows the restored
		// flags.
		restoreSelections();
		
		adapter = new ItemAdapter(this, items);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(itemClickListener);

	}

	@Override
	public void configureActionBar() {
		getSupportActionBar().y(
				LocalStrings.get("", ""));
		getSupportActionBar().t(true);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// The back key finishes the activity but still passes the event to super, so the base
		// handling runs as well.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			closeScreen();
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The toolbar home item closes the screen and consumes the event.
		if (item.getItemId() == android.R.id.home) {
			closeScreen();
			return true;
		}

		return super.onOptionsItemSelected(item);

	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		// Rebuilds the rows on every resume so they show the current flags and counter.
		buildItems();
	}
}
