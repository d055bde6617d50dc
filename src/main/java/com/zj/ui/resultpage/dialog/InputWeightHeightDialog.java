/*
 * Shows a dialog where the user enters weight and/or height, switching between kilograms/pounds
 * and centimetres/feet-and-inches, and reports the result through ResultListener. A caller runs
 * configure, optionally setFocusIndex, then showDialog, which shows the dialog and then inflates
 * and wires the layout through bindViews and initState. Values move between a base form
 * (convertWeightFromUnit / convertHeightFromUnit) and a display form in the current unit. Field
 * texts carry unit labels that touch listeners strip for editing and focus-loss listeners add
 * back. NEXT validates weight, then height, logs events and calls onConfirm before dismissing; the
 * cancel button and Dialog.cancel both call onCancel.
 */
package com.zj.ui.resultpage.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Selection;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zj.ui.resultpage.R;

import unnamed.ActionLog;
import tracking.EventTracker;
import unnamed.ToastCompat;
import unnamed.UnitUtils;
import unnamed.ValuePair;

/**
 * 
 * <p>
 * Title: InputWeightHeightDialog
 * </p>
 * <p>
 * Description:输入身高体重的对话框
 * </p>
 */
public class InputWeightHeightDialog extends Dialog {
	
	private Button cancelButton;
	private Button nextButton;
	
	private EditText weightEditText;
	private RelativeLayout weightUnitKgLayout;
	private TextView weightUnitKg;
	private RelativeLayout weightUnitLbLayout;
	private TextView weightUnitLb;
	
	private LinearLayout heightCmLayout;
	private EditText heightCmEditText;
	private LinearLayout heightInLayout;
	private EditText ftEditText;
	private EditText inEditText;
	private RelativeLayout heightUnitCmLayout;
	private TextView heightUnitCm;
	private RelativeLayout heightUnitInLayout;
	private TextView heightUnitIn;
	private View tvWeightText;
	private View inputWeightLayout;
	private View tvHeightText;
	private View inputHeightLayout;
	
	/**
	 * Exact text last written to the weight field by a unit switch. While the field still equals
	 * it, getWeightValue reuses weightValue instead of reparsing the rounded text. Starts empty.
	 */
	private String weightText = "";
	/**
	 * Exact text setHeightDisplay last wrote to the height fields. For feet and inches it is both
	 * texts joined with nothing between them.
	 */
	private String heightText = "";
	private int heightUnit = 3; // 0、2：CM，1、3：IN
	/**
	 * 0 means pounds and 1 kilograms, as getWeightUnitLabel and refreshUnitStyles read it. It
	 * stays 0 until configure runs.
	 */
	private int weightUnit;
	/**
	 * Holds the value passed to configure, which initState converts into the display unit. After a
	 * weight unit switch it holds the value already in the new display unit.
	 */
	private double weightValue;
	/**
	 * Kept in the display unit of heightUnit: configure and both height switches store it through
	 * convertHeightToUnit, and getHeightValue converts it back.
	 */
	private double heightValue;
	/**
	 * 0 focuses the weight field and 1 the feet or centimetre field; other values focus nothing.
	 * It is read only in createView, so setFocusIndex must come before showDialog.
	 */
	private int focusIndex;
	private ResultListener listener;
	/**
	 * When non-empty, initState uses it as the NEXT button label.
	 */
	private String nextText = "";
	
	/**
	 * 显示布局模式：
	 * <p>Title: LayoutMode</p>
	 * <p>Description: 0:体重和身高  1：体重  2：身高</p>
	 */
	private int layoutMode = 0;
	
	public InputWeightHeightDialog(Context context) {
		super(context, R.style.rp_v7_alert_dialog_theme);
	}
	
	/**
	 * Every call site checks for a null listener first, so a listener is optional. onConfirm
	 * receives base-form values, and only after both checks pass.
	 */
	public interface ResultListener {
		
		void onCancel();
		
		void onConfirm(double weight, double height);
		
		/**
		 * Called with the new weightUnit, 0 or 1, before the field text is rewritten.
		 */
		void onWeightUnitChanged(int unit);
		
		/**
		 * Called with the new heightUnit, 0 for centimetres or 3 for feet and inches.
		 */
		void onHeightUnitChanged(int unit);
	}
	
	/**
	 * Shortcut for mode 0 (weight and height) with the default NEXT label.
	 */
	public void configure(int weightUnit, double weightValue, int heightUnit, double heightValue, ResultListener listener) {
		configure(weightUnit, weightValue, heightUnit, heightValue, listener, "");
	}
	
	public void configure(int weightUnit, double weightValue, int heightUnit, double heightValue, ResultListener listener,String nextText) {
		configure(0, weightUnit, weightValue, heightUnit, heightValue, listener, nextText);
	}
	
	/**
	 * Only stores state; no view exists yet. It must run before showDialog, where initState reads
	 * these fields. Height is converted to the display unit here, while weight is stored as
	 * passed.
	 */
	public void configure(int mode,int weightUnit, double weightValue, int heightUnit, double heightValue, ResultListener listener,String nextText) {
		this.weightUnit = weightUnit;
		this.weightValue = weightValue;
		this.heightUnit = heightUnit;
		this.heightValue = UnitUtils.convertHeightToUnit(heightValue, this.heightUnit);
		this.listener = listener;
		this.layoutMode = mode;
		this.nextText = nextText;
	}
	
	/**
	 * bindViews must run before initState, which uses every bound view without a null check.
	 * initState ends in refreshUnitStyles, which clears all focus, so the focus requested below is
	 * applied after it.
	 */
	public View createView() {
		LayoutInflater inflater = LayoutInflater.from(getContext());
		View dialogView = inflater.inflate(R.layout.rp_dialog_input_weight_height, null);
		bindViews(dialogView);
		initState();
		updateDisplay();
		setContentView(dialogView);
		getWindow().setBackgroundDrawableResource(R.drawable.rp_dialog_material_background_light);
		
		try {
			if (focusIndex == 0) {
				if (weightEditText != null) {
					weightEditText.setSelection(0, weightEditText.getText().length());
					weightEditText.requestFocus();
				}
			} else if (focusIndex == 1) {
				// Unit 3 focuses the feet field; any other unit focuses the centimetre field.
				if (heightUnit == 3) {
					if (ftEditText != null) {
						ftEditText.setSelection(0, ftEditText.getText().length());
						ftEditText.requestFocus();
					}
				} else {
					if (heightCmEditText != null) {
						heightCmEditText.setSelection(0, heightCmEditText.getText().length());
						heightCmEditText.requestFocus();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return dialogView;
	}
	
	/**
	 * show() runs first, and createView sets the content view afterwards, so the dialog's views
	 * exist only once this call returns.
	 */
	public void showDialog() {
		show();
		createView();
	}

	public void setFocusIndex(int focusIndex) {
		this.focusIndex = focusIndex;
	}
	
	private void initState() {
		
		// Hidden sections are still read and validated when NEXT is pressed.
		if (layoutMode == 2) {
			tvHeightText.setVisibility(View.VISIBLE);
			inputHeightLayout.setVisibility(View.VISIBLE);
			tvWeightText.setVisibility(View.GONE);
			inputWeightLayout.setVisibility(View.GONE);
		} else if (layoutMode == 1) {
			tvHeightText.setVisibility(View.GONE);
			inputHeightLayout.setVisibility(View.GONE);
			tvWeightText.setVisibility(View.VISIBLE);
			inputWeightLayout.setVisibility(View.VISIBLE);
		} else {
			tvHeightText.setVisibility(View.VISIBLE);
			inputHeightLayout.setVisibility(View.VISIBLE);
			tvWeightText.setVisibility(View.VISIBLE);
			inputWeightLayout.setVisibility(View.VISIBLE);
		}
		
		if (!TextUtils.isEmpty(nextText)) {
			nextButton.setText(nextText);
		}
		
		// weightValue is converted into the current unit and shown with its unit label, so the
		// text ends with a label until the user edits it.
		double w = UnitUtils.convertWeightToUnit(weightValue, weightUnit);
		weightEditText.setText((UnitUtils.formatDecimal(2, w) + " " + getWeightUnitLabel(weightUnit)));
		
		// Converted to base form because setHeightDisplay takes a base value and converts it back
		// to the current unit itself.
		double h = UnitUtils.convertHeightFromUnit(heightValue, heightUnit);
		setHeightDisplay(h);
		
		weightEditText.setSelection(0, weightEditText.getText().length());
		weightEditText.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				weightEditText.requestFocus();
				double wValue = parseWeightField();
				if (wValue == 0) {
					weightEditText.setText("");
				} else {
					weightEditText.setText(UnitUtils.formatDecimal(2, UnitUtils.convertWeightToUnit(wValue, weightUnit)));
				}
				InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.showSoftInput(weightEditText, 0);
				return false;
			}
		});
		weightEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// On focus loss the text is parsed, converted back and relabelled. An empty field
				// becomes zero plus the label.
				if (!hasFocus) {
					weightEditText.setText((UnitUtils
							.formatDecimal(
									2,
									UnitUtils.convertWeightToUnit(parseWeightField(),
											weightUnit)) + " " + getWeightUnitLabel(weightUnit)));
				}
			}
		});

		weightUnitKgLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				switchWeightToKg();
				switchHeightToCm();
				weightEditText.requestFocus();
				Selection.selectAll(weightEditText.getText());
				
			}

		});

		weightUnitLbLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				switchWeightToLb();
				switchHeightToIn();
				weightEditText.requestFocus();
				Selection.selectAll(weightEditText.getText());
				
			}
		});
		
		//点击时去掉单位，只保留数值以便编辑
		heightCmEditText.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				heightCmEditText.requestFocus();
				double hValue = parseHeightFields();
				if (hValue == 0) {
					heightCmEditText.setText("");
				} else {
					// Shows the base-form value from parseHeightFields through String.valueOf,
					// unrounded.
					heightCmEditText.setText(String.valueOf(hValue));
				}
				heightCmEditText.setSelection(heightCmEditText.getText().toString().length());
				return false;
			}
		});
		//失去焦点时重新格式化数值并加上cm
		heightCmEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (!hasFocus) {
					// Reparses the field, converts it to the current unit and formats it with one
					// decimal plus the cm label.
					heightCmEditText.setText(UnitUtils.formatDecimal(1, UnitUtils.convertHeightToUnit(parseHeightFields(), heightUnit)) + " " + getContext().getString(R.string.rp_cm));
				}
			}
		});
		
		//点击时去掉单位，只保留数值以便编辑
		ftEditText.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				ftEditText.requestFocus();
				if (null != ftEditText.getText()) {
					String ftValue = ftEditText.getText().toString().trim().replace(getContext().getString(R.string.rp_ft), "").trim();
					if (!ftValue.equals("") && !ftValue.equals(".")) {
						try {
							// Feet must be a whole number. A decimal here throws; the exception is
							// printed and the text is left as it was.
							Integer ft = Integer.parseInt(ftValue);
							if (ft == 0) {
								ftEditText.setText("");
							} else {
								ftEditText.setText(String.valueOf(ft));
							}
						} catch (NumberFormatException e) {
							e.printStackTrace();
						}
					}
					ftEditText.setSelection(ftEditText.getText().toString().length());
				}
				return false;
			}
		});
		//失去焦点时补上ft单位
		ftEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
					
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// Empty text becomes "0 ft". Text that already ends with the ft label is left
				// alone, so repeated focus losses do not stack labels. The number itself is not
				// reformatted.
				if (!hasFocus) {
					String string = ftEditText.getText().toString().trim();
					if (TextUtils.isEmpty(string)) {
						string = "0";
					}
					String ft = getContext().getString(R.string.rp_ft);
					if (!string.endsWith(ft)) {
						ftEditText.setText(string + " " + ft);
					}
				}
			}
		});
		
		//点击时去掉单位，只保留数值以便编辑
		inEditText.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				inEditText.requestFocus();
				if (null != inEditText.getText()) {
					String inValue = inEditText.getText().toString().trim().replace(getContext().getString(R.string.rp_in), "").trim();
					if (!inValue.equals("") && !inValue.equals(".")) {
						try {
							// Inches may be fractional, and String.valueOf turns "7" into "7.0".
							Double in = Double.parseDouble(inValue);
							if (in == 0) {
								inEditText.setText("");
							} else {
								inEditText.setText(String.valueOf(in));
							}
						} catch (NumberFormatException e) {
							e.printStackTrace();
						}
					}
					inEditText.setSelection(inEditText.getText().toString().length());
				}
				return false;
			}
		});
		//失去焦点时补上in单位
		inEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
					
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (!hasFocus) {
					String string = inEditText.getText().toString().trim();
					if (TextUtils.isEmpty(string)) {
						string = "0";
					}
					String in = getContext().getString(R.string.rp_in);
					if (!string.endsWith(in)) {
						inEditText.setText(string + " " + in);
					}
				}
			}
		});
		
		
		heightUnitCmLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				switchHeightToCm();
				switchWeightToKg();
				heightCmEditText.requestFocus();
				Selection.selectAll(heightCmEditText.getText());
			}

		});

		heightUnitInLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				switchHeightToIn();
				switchWeightToLb();
				ftEditText.requestFocus();
				Selection.selectAll(ftEditText.getText());
			}

		});
		
		cancelButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The button calls dismiss, not cancel, so the cancel() override does not fire
				// onCancel a second time.
				if (listener != null) {
					listener.onCancel();
				}
				EventTracker.sendEvent(getContext(), "身高体重输入对话框", "点击CANCEL");
				ActionLog.getInstance().record("身高体重输入对话框-点击CANCEL");
				dismissSafely();
			}

		});

		nextButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 这里我们先获取用户填写的身高和体重
				// 如果体重不合法，我们相应提示一下
				// 进行校验
				double weight = parseWeightField();
				// The weight check is done on the pound form of the value after
				// convertWeightFromUnit (kilograms). A non-negative value outside 44.09 to 2200 lb
				// inclusive shows a toast, logs the raw text with its unit and keeps the dialog
				// open. An empty field parses to 0 and is rejected.
				if (Double.compare(weight, 0.0) < 0 || (Double.compare(UnitUtils.kgToLb(weight), 44.09) >= 0 && Double.compare(UnitUtils.kgToLb(weight), 2200.0) <= 0)) {

				} else {
					ToastCompat.show(Toast.makeText(getContext(),
							R.string.rp_weight_invalid, Toast.LENGTH_SHORT));
					EventTracker.sendEvent(getContext(), "身高体重输入对话框", "点击NEXT-失败-体重输入不合法");
					EventTracker.sendEvent(getContext(), "体检单", "体重输入-失败-不合法");
					// Logs the raw number with both unit labels stripped and an uppercase KG or LB
					// suffix, for example "70.5KG".
					if (null != weightEditText.getText() && !TextUtils.isEmpty(weightEditText.getText().toString())) {
						String weightValue = weightEditText.getText().toString().replace(getContext().getString(R.string.rp_kg), "").replace(getContext().getString(R.string.rp_lb), "").trim();
						weightValue += (weightUnit==1?"KG":"LB");
						EventTracker.sendEvent(getContext(), "无效体重", weightValue);
					}
					return;
				}
				// getHeightValue returns base form. A non-negative value outside 20 to 400
				// inclusive shows a toast and keeps the dialog open. An empty height parses to
				// zero and fails this check.
				double height = getHeightValue();
				if (Double.compare(height, 0.0) < 0 || (Double.compare(height, 20.0) >= 0 && Double.compare(height, 400) <= 0)) {

				} else {
					ToastCompat.show(Toast.makeText(getContext(),
							R.string.rp_height_invalid, Toast.LENGTH_SHORT));
					EventTracker.sendEvent(getContext(), "身高体重输入对话框", "点击NEXT-失败-身高输入不合法");
					EventTracker.sendEvent(getContext(), "体检单", "身高输入-失败-不合法");
					StringBuilder sb = new StringBuilder();
					// Both feet-and-inches labels are stripped and FT/IN appended, so "5 ft" and
					// "7.0 in" log as "5FT 7.0IN". Centimetre text keeps its label.
					if(heightUnit == 3) {
						//FT/IN
						sb.append(ftEditText.getText().toString().replace(getContext().getString(R.string.rp_ft), "").trim());
						sb.append("FT ");
						sb.append(inEditText.getText().toString().replace(getContext().getString(R.string.rp_in), "").trim());
						sb.append("IN");
					} else {
						//CM
						sb.append(heightCmEditText.getText().toString().trim());
						sb.append("CM");
					}
					EventTracker.sendEvent(getContext(), "无效身高输入", sb.toString());
					return;
				}

				EventTracker.sendEvent(getContext(), "体检单", "体重输入-成功");
				EventTracker.sendEvent(getContext(), "体检单", "身高输入-成功");
				EventTracker.sendEvent(getContext(), "身高体重输入对话框", "点击NEXT-成功");
				ActionLog.getInstance().record("身高体重输入对话框-点击NEXT");
				// Reached only when both checks pass.
				if (listener != null) {
					listener.onConfirm(weight, height);
				}
				dismissSafely();
			}

		});
		refreshUnitStyles();
	}
	
	private void updateDisplay() {
	}
	
	/**
	 * Looks up every control in the inflated layout. initState uses all of them unguarded, so each
	 * id must exist in the layout.
	 */
	private void bindViews(View view) {
		cancelButton = (Button) view.findViewById(R.id.btn_cancel);
		nextButton = (Button) view.findViewById(R.id.btn_next);
		
		weightEditText = (EditText) view.findViewById(R.id.weight);
		weightUnitKgLayout = (RelativeLayout) view
				.findViewById(R.id.weight_unit_kg_layout);
		weightUnitKg = (TextView) view.findViewById(R.id.weight_unit_kg);
		weightUnitLbLayout = (RelativeLayout) view
				.findViewById(R.id.weight_unit_lb_layout);
		weightUnitLb = (TextView) view.findViewById(R.id.weight_unit_lb);
		
		heightCmLayout = (LinearLayout)view.findViewById(R.id.height_cm_layout);
		heightCmEditText = (EditText)view.findViewById(R.id.height);
		heightInLayout = (LinearLayout)view.findViewById(R.id.height_in_layout);
		ftEditText = (EditText)view.findViewById(R.id.ft);
		inEditText = (EditText)view.findViewById(R.id.in);
		heightUnitCmLayout = (RelativeLayout) view
				.findViewById(R.id.height_unit_cm_layout);
		heightUnitCm = (TextView) view.findViewById(R.id.height_unit_cm);
		heightUnitInLayout = (RelativeLayout) view
				.findViewById(R.id.height_unit_in_layout);
		heightUnitIn = (TextView) view.findViewById(R.id.height_unit_in);
		
		tvWeightText = view.findViewById(R.id.tv_weight_text);
		inputWeightLayout = view.findViewById(R.id.input_weight_layout);
		tvHeightText = view.findViewById(R.id.tv_height_text);
		inputHeightLayout = view.findViewById(R.id.input_height_layout);
		
	}
	
	/**
	 * The current value is read in base form before weightUnit changes, because parsing depends on
	 * the unit. Afterwards weightValue and weightText hold the new display value and its exact
	 * text, so getWeightValue avoids reparsing rounded text until the user edits it. The event is
	 * logged even when pounds were already selected.
	 */
	private void switchWeightToLb() {
		if (weightUnit != 0) {
			double w = getWeightValue();
			weightUnit = 0;
			if (null != listener) {
				listener.onWeightUnitChanged(weightUnit);
			}
			weightValue = UnitUtils.convertWeightToUnit(w, weightUnit);
			String newString = (UnitUtils.formatDecimal(2, weightValue) + " " + getWeightUnitLabel(weightUnit));
			weightEditText.setText(newString);
			weightText = newString;
			
			// This also clears focus, which fires the focus-loss listeners of all four fields.
			refreshUnitStyles();
		}
		
		EventTracker.sendEvent(getContext(), "身高体重输入对话框", "切换体重单位-LB");
		ActionLog.getInstance().record("身高体重输入对话框-切换体重单位-LB");
	}
	
	/**
	 * Works like switchWeightToLb, with unit 1 and the kilogram label.
	 */
	private void switchWeightToKg() {
		if (weightUnit != 1) {
			double w = getWeightValue();
			weightUnit = 1;
			if (null != listener) {
				listener.onWeightUnitChanged(weightUnit);
			}
			weightValue = UnitUtils.convertWeightToUnit(w, weightUnit);
			String newString = (UnitUtils.formatDecimal(2, weightValue) + " " + getWeightUnitLabel(weightUnit));
			weightEditText.setText(newString);
			weightText = newString;
			
			refreshUnitStyles();
		}
		
		EventTracker.sendEvent(getContext(), "身高体重输入对话框", "切换体重单位-KG");
		ActionLog.getInstance().record("身高体重输入对话框-切换体重单位-KG");
	}
	
	/**
	 * Follows the same order as the weight switches: h is read before heightUnit changes, because
	 * getHeightValue picks its fields by unit. setHeightDisplay rewrites the fields and
	 * heightText, and heightValue is then stored in the new display unit to match. The event is
	 * logged even without a change.
	 */
	private void switchHeightToCm() {
		Log.e("----unit---", "" + heightUnit);
		if (heightUnit != 0) {
			double h = getHeightValue();
			heightUnit = 0;
			if (null != listener) {
				listener.onHeightUnitChanged(heightUnit);
			}
			refreshUnitStyles();
			setHeightDisplay(h);
			heightValue = UnitUtils.convertHeightToUnit(h, heightUnit);
			heightCmEditText.requestFocus();
		}
		
		EventTracker.sendEvent(getContext(), "身高体重输入对话框", "切换身高单位-CM");
		ActionLog.getInstance().record("身高体重输入对话框-切换身高单位-CM");
	}
	
	/**
	 * Works like switchHeightToCm, with unit 3 and the feet field.
	 */
	private void switchHeightToIn() {
		Log.e("----unit---", "" + heightUnit);
		if (heightUnit != 3) {
			double h = getHeightValue();
			heightUnit = 3;
			if (null != listener) {
				listener.onHeightUnitChanged(heightUnit);
			}
			refreshUnitStyles();
			setHeightDisplay(h);
			heightValue = UnitUtils.convertHeightToUnit(h, heightUnit);
			ftEditText.requestFocus();
		}
		
		EventTracker.sendEvent(getContext(), "身高体重输入对话框", "切换身高单位-IN");
		ActionLog.getInstance().record("身高体重输入对话框-切换身高单位-IN");
	}
	
	/**
	 * Dialog.cancel is what a back press calls on a cancelable dialog, so that path also reports
	 * onCancel.
	 */
	@Override
	public void cancel() {
		super.cancel();
		if (listener != null) {
			listener.onCancel();
		}
	}
	
	/**
	 * Strips both the kg and lb labels, treats empty text or a lone "." as zero, and returns base
	 * form for the current weightUnit. For example, "70.5 kg" with unit 1 parses 70.5 and passes
	 * it to convertWeightFromUnit. Unparsable text is printed and yields 0.0.
	 */
	private double parseWeight(String text) {
		try {
			String t = text;
			t = t.replace(getContext().getString(R.string.rp_kg), "");
			t = t.replace(getContext().getString(R.string.rp_lb), "");
			t = t.trim();
			if("".equals(t) || ".".equals(t)) {
				t = "0";
			}
			double weight = Double.parseDouble(t);
			return UnitUtils.convertWeightFromUnit(weight, weightUnit);
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		return 0.0d;
	}
	
	/**
	 * Any exception from dismiss is printed and swallowed, so a click handler does not crash on
	 * it.
	 */
	private void dismissSafely() {
		try {
			this.dismiss();
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Returns base form. While the field still matches weightText, the stored weightValue is
	 * converted back instead of reparsing text rounded to two digits; otherwise the field is
	 * parsed.
	 */
	private double getWeightValue() {
		String currentContent = weightEditText.getText().toString().trim();
		if(weightText.compareTo(currentContent) == 0) {
			return UnitUtils.convertWeightFromUnit(weightValue, weightUnit);
		} else {
			return parseWeight(currentContent);
		}
	}
	
	private double getHeightValue() {
		String currentContent = "";
		if(heightUnit == 3) {
			 // The trimmed feet and inch texts are joined with nothing between them, matching
			 // heightText, so "5 ft" and "7.0 in" give "5 ft7.0 in".
			 currentContent = ftEditText.getText().toString().trim() + inEditText.getText().toString().trim();
		} else {
			 currentContent = heightCmEditText.getText().toString().trim();
		}
		if(heightText.compareTo(currentContent) == 0) {
			return UnitUtils.convertHeightFromUnit(heightValue, heightUnit);
		} else {
			return parseHeightFields();
		}
	}
	
	
	/**
	 * Returns base form for the current heightUnit. In feet-and-inches mode the labels are
	 * stripped, empty text or "." counts as zero, and the total is 12 × feet + inches, so "5 ft"
	 * and "7.5 in" give 67.5 before conversion. Feet go through parseInt, so a decimal feet entry
	 * throws; any parse failure falls back to the base form of zero.
	 */
	private double parseHeightFields() {
		try {
			if (heightUnit == 3) {
				int ft;
				double in;
				String ftString = ftEditText.getText().toString().trim().replace(getContext().getString(R.string.rp_ft), "").trim();
				String inString = inEditText.getText().toString().trim().replace(getContext().getString(R.string.rp_in), "").trim();
				if (ftString.equals("") || ftString.equals(".")) {
					ftString = "0";
				}
				ft = Integer.parseInt(ftString);
				if (inString.equals("") || inString.equals(".")) {
					inString = "0";
				}
				in = Double.parseDouble(inString);
				double h = 12 * ft + in;
				
				return UnitUtils.convertHeightFromUnit(h, heightUnit);
			} else {
				String t = heightCmEditText.getText().toString().trim();
				t = t.replace(getContext().getString(R.string.rp_cm), "");
				t = t.trim();
				if ("".equals(t) || ".".equals(t)) {
					t = "0";
				}
				double h = Double.parseDouble(t);
				return UnitUtils.convertHeightFromUnit(h, heightUnit);
			}
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		return UnitUtils.convertHeightFromUnit(0.0, heightUnit);
	}
	
	/**
	 * Takes a base-form height, writes it into the fields for the current unit and records the
	 * exact text in heightText. The centimetre layout is the default, and only unit 3 switches to
	 * feet and inches.
	 */
	private void setHeightDisplay(double h) {
		heightCmLayout.setVisibility(View.VISIBLE);
		heightInLayout.setVisibility(View.GONE);
		if(heightUnit == 3) {
			heightCmLayout.setVisibility(View.GONE);
			heightInLayout.setVisibility(View.VISIBLE);

			// splitInches must return an Integer first and a Double second, or these casts throw
			// ClassCastException. Inches are shown through string concatenation, unrounded.
			ValuePair pair = UnitUtils.splitInches(UnitUtils.convertHeightToUnit(h, heightUnit));
			int ft = (Integer) pair.first;
			double in = (Double) pair.second;
			String ftString = (ft + " " + getContext().getString(R.string.rp_ft));
			String inString = (in + " " + getContext().getString(R.string.rp_in));
			heightText = (ftString + inString);
			ftEditText.setText(ftString);
			inEditText.setText(inString);
		} else {
			String newString = (UnitUtils.formatDecimal(1, UnitUtils.convertHeightToUnit(h,heightUnit)) + " " + getContext().getString(R.string.rp_cm));
			heightCmEditText.setText(newString);
			heightText = (newString);
		}
	}
	
	/**
	 * 0 gives the pound label; any other value gives the kilogram label.
	 */
	private String getWeightUnitLabel(int value) {
		return getContext().getString((value == 0 ? R.string.rp_lb : R.string.rp_kg));
	}
	
	/**
	 * Clearing focus on every field first fires their focus-loss listeners, which put the unit
	 * labels back. A weight unit other than 0 or 1 leaves the weight styles untouched. Height 0
	 * falls through to 2 for centimetres, and 3 and 1 both mark inches.
	 */
	private void refreshUnitStyles() {
		ftEditText.clearFocus();
		inEditText.clearFocus();
		heightCmEditText.clearFocus();
		weightEditText.clearFocus();
		switch (weightUnit) {
		case 0:
			weightUnitLb.setTextColor(getContext().getResources().getColor(R.color.rp_text_color));
			weightUnitLb.setBackgroundResource(R.drawable.rp_bg_unit_selected);
			weightUnitKg.setTextColor(Color.parseColor("#979797"));
			weightUnitKg.setBackgroundResource(R.drawable.rp_bg_unit_un_selected);
			break;
		case 1:
			weightUnitKg.setTextColor(getContext().getResources().getColor(R.color.rp_text_color));
			weightUnitKg.setBackgroundResource(R.drawable.rp_bg_unit_selected);
			weightUnitLb.setTextColor(Color.parseColor("#979797"));
			weightUnitLb.setBackgroundResource(R.drawable.rp_bg_unit_un_selected);
			break;
		default:
			break;
		}
		switch (heightUnit) {
		case 0:
			
		case 2:
			heightUnitCm.setTextColor(getContext().getResources().getColor(R.color.rp_text_color));
			heightUnitCm.setBackgroundResource(R.drawable.rp_bg_unit_selected);
			heightUnitIn.setTextColor(Color.parseColor("#979797"));
			heightUnitIn.setBackgroundResource(R.drawable.rp_bg_unit_un_selected);
			break;
		case 3:
		case 1:
			heightUnitIn.setTextColor(getContext().getResources().getColor(R.color.rp_text_color));
			heightUnitIn.setBackgroundResource(R.drawable.rp_bg_unit_selected);
			heightUnitCm.setTextColor(Color.parseColor("#979797"));
			heightUnitCm.setBackgroundResource(R.drawable.rp_bg_unit_un_selected);
			break;
		default:
			break;
		}
	}
	
	/**
	 * Base-form weight from the current field text; empty or unparsable text gives 0.
	 */
	private double parseWeightField() {
		return parseWeight(weightEditText.getText().toString().trim());
	}
}
