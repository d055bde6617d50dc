/*
 * Profile settings screen with gender, age, height and weight rows and a metric/imperial toggle.
 * loadSettings reads the values from UserPrefs and ExerciseStats into fields, updateUnitSelection
 * highlights one toggle button and bindItems fills each row from those fields. refreshSettings
 * runs all three and is called after every saved change. Each row opens a picker or choice list
 * that saves its value, refreshes and logs an analytics event; for gender this happens only when
 * the choice changes. bindViews also registers a ListenerHolder callback that refreshes the screen
 * while the fragment is added.
 */
package app.main2;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.util.Pair;

import app.analytics.Analytics2;
import unnamed.AppContext;
import app.core.ListenerHolder;
import app.core.Tracker;
import app.datainit.DataInit;
import app.fitness.DateUtil;
import app.fitness.UserPrefs;
import app.history.ActivityLevelResources;
import app.main.BaseContentFragment;
import app.motto.AnimationController;
import app.motto.LiveVideoTestHelper;
import app.picker.HeightPickerDialog;
import app.picker.ImperialHeightDialog;
import app.picker.WeightPickerDialog;
import app.resource2.ColorIds;
import app.resource2.DrawableRes;
import app.resource2.LayoutIds;
import app.resource2.ResourceIds;
import app.resource2.StringDecoder;
import app.resource2.StringRes;
import data.ExerciseStats;
import app.unitres.UnitStrings;
import app.units.UnitConverter;
import app.viewinit.ViewInit;
import app.widget.ClickAction;

import renrenex.heightincreaseexercise.tallerexercise.activity.ProfileActivity;
import renrenex.heightincreaseexercise.tallerexercise.views.BaseDialog;

import java.math.BigDecimal;

public class UnitSettingsFragment extends BaseContentFragment implements View.OnClickListener{
    
    private final int TYPE_HEIGHT = 1;
    private final int TYPE_WEIGHT = 2;
   
    private TextView metricButton;
    private TextView imperialButton;

    /**
     * Filled by loadSettings. weightUnit comes from UserPrefs.getHeightUnit, weight from
     * getLastInputHeight and heightUnit from getWeightUnit. strideLength is the current
     * ExerciseStats weight converted for heightUnit.
     */
    private int heightUnit;
    private int weightUnit;
    /**
     * gender and goal default to -1 when nothing is stored, and bindItem treats -1 as unset.
     */
    private int gender;
    private int goal;
    private float weight;
    private double strideLength;

   
    /**
     * Data for one settings row. iconRes also identifies the row, because bindItem and its click
     * handler branch on it rather than on the view.
     */
    class ItemInfo {
        public int iconRes;
        public String title;
        public String value;

        public ItemInfo(int iconRes, String title, String value) {
            this.iconRes = iconRes;
            this.title = title;
            this.value = value;
        }
    }

    /**
     * Swaps background and text colour so that one toggle button looks selected and the other
     * normal. Any id other than the two buttons changes nothing.
     */
    private void setUnitSelected(int resId) {
        if (resId == ResourceIds.unit_metric) {
            metricButton.setBackgroundResource(DrawableRes.bg_unit_selected);
            metricButton.setTextColor(getResources().getColor(ColorIds.unit_text_selected));
            imperialButton.setBackgroundResource(DrawableRes.bg_unit_normal);
            imperialButton.setTextColor(getResources().getColor(ColorIds.unit_text_normal));
        } else if (resId == ResourceIds.unit_imperial) {
            imperialButton.setBackgroundResource(DrawableRes.bg_unit_selected);
            imperialButton.setTextColor(getResources().getColor(ColorIds.unit_text_selected));
            metricButton.setBackgroundResource(DrawableRes.bg_unit_normal);
            metricButton.setTextColor(getResources().getColor(ColorIds.unit_text_normal));
        }
    }

    /**
     * Returns goal as a decimal string for the age row, -1 included; bindItem hides the value in
     * that case.
     */
    private String getCountText() {
        if (!isAdded()) return "";

        String resultStr = "";
        
        final int activityCount = goal;
        resultStr = activityCount + "";
        
        return resultStr;
    }

    /**
     * Any gender other than 1, including the unset -1, maps to the second label.
     */
    private String getGenderText() {
        if (!isAdded()) return "";
        
        String genderStr = "";
        if (gender == 1 ) {
            genderStr = getActivity().getString(StringRes.gender_value_1);
        } else {
            genderStr = getActivity().getString(StringRes.gender_value_2);
        }
        
        return genderStr;
    }

    /**
     * Builds the height label from weight and weightUnit. With weightUnit 3, the converted value
     * is rounded and split into feet and inches: a pair of 5 and 7.4 becomes 5, the ft string, 7
     * and the inch string. Zero feet drops the feet part but leaves a leading space. Any other
     * unit truncates to a whole number with the cm label, and a value of exactly 0 gives an empty
     * string.
     */
    private String getHeightText() {
        if (!isAdded()) return "";

        String result = "";
        
        // do convert
        double m = UnitConverter.normalizeHeight(
                    UnitConverter.convertHeight(weight, weightUnit), weightUnit);
                    
        if (weightUnit == 3) { 
            double dft = UnitConverter.convertHeight(m, weightUnit);
            Pair<Integer, Double> dftPair = UnitConverter.splitFeetInches(Math.round(dft));

            int ft = dftPair.first;
            double in = dftPair.second;
            int rint = (int) Math.round(in);
            String heightStr = "";
            
            final String ftStr = ft + " " + getString(UnitStrings.ft);
            if (ft != 0) {
                heightStr = ftStr;
            }
            final String inStr = rint + " " + getString(UnitStrings.inch);
            heightStr += " " + inStr;
            result = heightStr;
        }  else {
            double h = UnitConverter.convertHeight(m, weightUnit);
            
            int rtmp = (int)h;
            
            String hStr = "";
            final String mStr = rtmp + " " + getString(UnitStrings.cm);
            if (h != 0) {
                hStr = mStr;
            }
            result = hStr;
        }
        
        return result;
    }
    
    
    /**
     * Rounds the value to one decimal, half up, and appends the kg label when heightUnit is 1 and
     * the lb label otherwise. For example, 62.25 becomes 62.3 followed by the label. A NaN or
     * infinite value makes BigDecimal throw, and the method then returns an empty string.
     */
    private String getStrideText(double strideMeter) {
        if (!isAdded()) return "";
        
        String unitStr = "";
        if (heightUnit == 1) {
            unitStr = " " + getString(StringRes.unit_kg);
        } else {
            unitStr = " " + getString(StringRes.unit_lb);
        }
        
        try {
            String meterStr = "" + strideMeter;
            if (meterStr.trim().length() == 0) return "";
            
            BigDecimal bd = new BigDecimal(strideMeter);
            meterStr = bd.setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString();
            
            meterStr += unitStr;
            return meterStr;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * Target of the ListenerHolder callback, which can fire while the fragment is detached, so it
     * refreshes only while added.
     */
    private void refreshIfActive() {
        if (!isAdded()) return;
        refreshSettings();
    }

    /**
     * Metric is selected when heightUnit is 1 or weightUnit is 0; every other combination selects
     * imperial.
     */
    private void updateUnitSelection() {
        // unit is metric
        if (heightUnit == 1 
                || weightUnit == 0) {
            setUnitSelected(ResourceIds.unit_metric);
        } else {
            setUnitSelected(ResourceIds.unit_imperial);
        }
    }

    /**
     * When detached it returns before reading anything, leaving the previous field values for the
     * bind that follows.
     */
    private void loadSettings() {
        if (!isAdded()) return;

        weightUnit = UserPrefs.getHeightUnit(getActivity());
        weight = UserPrefs.getLastInputHeight(getActivity());
        heightUnit = UserPrefs.getWeightUnit(getActivity());
        // strideLength first holds the raw current weight and is then replaced by its conversion
        // for heightUnit.
        strideLength = ExerciseStats.INSTANCE.getCurrentWeight(getActivity());
        strideLength = UnitConverter.convertWeight(strideLength, heightUnit);
        gender = UserPrefs.getIntOrDefault(getActivity(), StringDecoder.decode("", ""), -1);
        goal = UserPrefs.getIntOrDefault(getActivity(), StringDecoder.decode("", ""), -1);
    }

    /**
     * Must run after loadSettings, because every value text and every unset check in bindItem
     * reads the loaded fields.
     */
    private void bindItems() {
        bindItem(new ItemInfo(DrawableRes.ic_gender, getString(StringRes.gender),
                getGenderText()),
                findViewById(ResourceIds.item_gender)
                );
        
        bindItem(new ItemInfo(DrawableRes.ic_age, getString(StringRes.age),
                getCountText()), 
                findViewById(ResourceIds.item_age));
        
        bindItem(new ItemInfo(DrawableRes.ic_height, getString(StringRes.height), 
                getHeightText()), 
                findViewById(ResourceIds.item_height));
        
        bindItem(new ItemInfo(DrawableRes.ic_weight, getString(StringRes.weight),
                getStrideText(strideLength)), 
                findViewById(ResourceIds.item_weight));
    }
    
    /**
     * Sets the row's icon and title, then shows the value unless the row's field is unset (weight
     * 0, goal -1, strideLength 0 or gender -1). An unset row hides the value and shows the arrow
     * instead. A null item leaves the row views untouched but still installs a click listener that
     * does nothing.
     */
    private void bindItem(final ItemInfo item, View itemView) {
        ImageView icon = (ImageView) itemView.findViewById(ResourceIds.item_icon);
        TextView title = (TextView) itemView.findViewById(ResourceIds.item_title);
        TextView value = (TextView) itemView.findViewById(ResourceIds.item_value);
        
        ImageView next = (ImageView) itemView.findViewById(ResourceIds.item_arrow);
        
        if (item != null) {
            icon.setImageResource(item.iconRes);
            title.setText(item.title);
            
            if ((item.iconRes == DrawableRes.ic_height && weight == 0)
                    || (item.iconRes == DrawableRes.ic_age && goal == -1)
                    || (item.iconRes == DrawableRes.ic_weight && strideLength == 0)
                    || (item.iconRes == DrawableRes.ic_gender && gender == -1)
                    ) {
                next.setVisibility(View.VISIBLE);
                value.setVisibility(View.GONE);
            } else {
                value.setText(item.value);
                
                next.setVisibility(View.GONE);
                value.setVisibility(View.VISIBLE);
            }
        }
        
        // Each refresh installs a new listener, which replaces the previous one on the row.
        itemView.setOnClickListener(new ClickAction() {

            @Override
            public void onSingleClick(View v) {
                if (!isAdded()) return;
                
                if (item == null) return;
                
                // The age row opens showAgeDialog's picker and the gender row opens
                // showUnitDialog's choice list.
                if (item.iconRes == DrawableRes.ic_height) {
                	showHeightDialog();
                } else if (item.iconRes == DrawableRes.ic_weight) {
                	showWeightDialog();
                } else if (item.iconRes == DrawableRes.ic_age) {
                	
                	showAgeDialog();
                	
                } else if (item.iconRes == DrawableRes.ic_gender) {
                	
                	showUnitDialog();
                	
                }


            }
        });
    }

    /**
     * Uses ImperialHeightDialog as a number picker. On confirm, the picked value is saved as the
     * user's age, the screen refreshes and an event is logged whose value depends on whether the
     * age is above 18. A failing show is only printed.
     */
    private void showAgeDialog() {
    	Dialog dlg = new ImperialHeightDialog(getActivity(), new ImperialHeightDialog.Callback() {
    		@Override
    		public void onConfirm(BaseDialog dialog) {

    			if (!isAdded()) return;

    			final int ageNum = ((ImperialHeightDialog)dialog).getPickerValue();

                // save  age number ！！！
    			UserPrefs.saveUserAge(getContext(), ageNum);
    			refreshSettings();

                // report  age ！！！
                Analytics2.logEvent(getActivity(), StringDecoder.decode("", ""),
                        ageNum > 18 ? StringDecoder.decode("SDikss7l044=", "") : StringDecoder.decode("", ""));
    		}

			@Override
			public void onCancel() {

			}
		});
    	
    	try {
    		dlg.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
    
    /**
     * Single-choice list with two gender options. The stored int, read with a default of 1, minus
     * one preselects the row, so a stored 1 or 2 maps to index 0 or 1.
     */
    private void showUnitDialog() {
    	AlertDialog.Builder builder = new BaseDialog.Builder(getActivity());

    	// set items
    	String[] genderItems = new String[] {getString(StringRes.gender_option_1), getString(StringRes.gender_option_2)};

    	int curIndex = UserPrefs.getIntOrDefault(getActivity(), StringDecoder.decode("", ""), 1) - 1;
    	
    	builder.setSingleChoiceItems(genderItems, curIndex, new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {

                if (getActivity() == null) return;

                // List index 0 or 1 becomes gender 1 or 2. Picking the current gender skips
                // saving, refreshing and logging and only dismisses the dialog.
                final int selectedGender = which + 1;
                
                int curGender = UserPrefs.getUserGender(getActivity());
                
                if (selectedGender == curGender) {
                	// do nothing
                } else {
                	// save gender
                	UserPrefs.setUserGender(getActivity(), selectedGender);
                	refreshSettings();
                
            		// The animation-disabled flag is set from ActivityLevelResources.isMale only
            		// while the live video test is off.
            		if (!LiveVideoTestHelper.Companion.getInstance().isEnabled()) {
            			AnimationController.INSTANCE.setAnimationDisabled(ActivityLevelResources.isMale());
            		}

                	Tracker.INSTANCE.update(AppContext.get());
                	// do analysis
                    Analytics2.logEvent(getActivity(), StringDecoder.decode("", ""),
                    	(which == 0 ? StringDecoder.decode("", "") : StringDecoder.decode("", "")) );
                    // A ProfileActivity host also has its profile refreshed after the change.
                    if (getActivity() instanceof ProfileActivity) {
                    	((ProfileActivity)getActivity()).refreshProfile();
                    }
                }

                try {
					dialog.dismiss();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

        });
    	
    	builder.create();
    	builder.show();
    }
    
    /**
     * On confirm, a non-zero unit index takes the centimetre value, normalises it for unit system
     * 3 and stores 3, while index 0 stores the first picker value with unit system 0. The height
     * is saved before refreshSettings so the refreshed rows read it, and ExerciseStats
     * recalculates after that.
     */
    private void showHeightDialog() {
    	HeightPickerDialog heightDlg = new HeightPickerDialog(getActivity(),
    			true, new HeightPickerDialog.Callback() {
					
					@Override
					public void onConfirm(BaseDialog dialog) {

                        // check fragment is alive
                        if (!isAdded()) return;
	
						HeightPickerDialog dlg = (HeightPickerDialog) dialog;
						float newHeight = 0;
						int unitSystem = 0;
	
						if (dlg.getUnitIndex() != 0) {
							newHeight = (float) dlg.getHeightCm();
							unitSystem = 3;
	
							newHeight = (float) UnitConverter.normalizeHeight(newHeight, unitSystem);
						} else {
							newHeight = dlg.getFirstValue();
						}
	
						UserPrefs.saveLastInputHeight(getActivity(), newHeight);
						UserPrefs.setUnitSystemQuietly(getActivity(), unitSystem);

						refreshSettings();
						ExerciseStats.INSTANCE.recalculate(getActivity());

                        // report: height
                        Analytics2.logEvent(getActivity(), StringDecoder.decode("", ""), newHeight + "");
					}

                    @Override
                    public void onCancel() {

                    }
				});
    	try {
    		heightDlg.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
    
    /**
     * On confirm, a non-zero unit index keeps the decimal value as it is with unit system 0. Index
     * 0 normalises the value with unit 1 and stores unit system 1. A record is added with the new
     * value and the weight field from the last loadSettings, then the value and unit are saved,
     * the screen refreshes and the stats recalculate.
     */
    private void showWeightDialog() {
    	final WeightPickerDialog dlg = new WeightPickerDialog(getActivity(), true, false,
    			new WeightPickerDialog.Callback() {
					
					@Override
					public void onConfirm(BaseDialog dialog) {

                        // check fragment is alive
                        if (!isAdded()) return;
	
						WeightPickerDialog weightDlg = (WeightPickerDialog) dialog;
	
						float newWeight = 0;
						int unitSystem = 0;
	
						if (weightDlg.getUnitIndex() != 0) {
							newWeight = weightDlg.getDecimalValue();
							unitSystem = 0;
						} else {
							newWeight = (float) UnitConverter.normalizeWeight(weightDlg.getDecimalValue(), 1); 
							unitSystem = 1;
						}
	
						// The day value from DateUtil.startOfDayMillis goes to addRecord together
						// with the exact current time.
						long dayTs = DateUtil.startOfDayMillis(System.currentTimeMillis());
	
						ExerciseStats stats = ExerciseStats.INSTANCE;
						stats.addRecord(getActivity(), dayTs, newWeight, weight, System.currentTimeMillis());
	
						UserPrefs.saveLastInputWeight(getActivity(), newWeight);
						UserPrefs.setUnitSystem(getActivity(), unitSystem);
	
						refreshSettings();
						
						stats.recalculate(getActivity());

                        // The logged value is the new weight converted with unit 1, not the raw
                        // picker value.
                        Analytics2.logEvent(getActivity(), StringDecoder.decode("", ""), UnitConverter.convertWeight(newWeight, 1) + "");
					}

                    @Override
                    public void onCancel() {

                    }
				});

    	try {
    		dlg.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
    }

    /**
     * Also called from every dialog callback. The order matters because the toggle and the rows
     * read the fields that loadSettings fills.
     */
    public void refreshSettings() {
    	loadSettings();
    	updateUnitSelection();
    	
    	bindItems();
    }

    /**
     * Metric stores 1 through setUnitSystem and 0 through setUnitSystemQuietly; imperial stores 0
     * and 3. Only these two buttons lead to a refresh, and other views are ignored.
     */
    @Override
    public void onClick(View v) {
        if (!isAdded()) return;
        
        int id = v.getId();
        boolean refreshed = false;

        if (id == ResourceIds.unit_metric) {
            setUnitSelected(ResourceIds.unit_metric);
            UserPrefs.setUnitSystem(getActivity(), 1);
            UserPrefs.setUnitSystemQuietly(getActivity(), 0);

            refreshed = true;
        } else if (id == ResourceIds.unit_imperial) {
            setUnitSelected(ResourceIds.unit_imperial);
            UserPrefs.setUnitSystem(getActivity(), 0);
            UserPrefs.setUnitSystemQuietly(getActivity(), 3);

            refreshed = true;
        }
        
        if (refreshed)
        	refreshSettings();
    }
	
    @Override
    public void bindViews() {
        ViewInit.init(requireContext());
        DataInit.init(requireContext());

        metricButton = (TextView) findViewById(ResourceIds.unit_metric);
        imperialButton = (TextView) findViewById(ResourceIds.unit_imperial);
        
        // Registered on the shared ListenerHolder singleton. refreshIfActive guards against
        // callbacks that arrive after detachment.
        ListenerHolder.INSTANCE.setListener(() -> refreshIfActive());
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.fragment_unit_settings;
    }

    /**
     * Runs the same load, select and bind steps as refreshSettings and then makes this fragment
     * the click listener of both toggle buttons. The buttons come from bindViews, so that must
     * have run first.
     */
    @Override
    public void initViews() {

        loadSettings();
        updateUnitSelection();
        bindItems();
        
        metricButton.setOnClickListener(this);
        imperialButton.setOnClickListener(this);
    }
}
