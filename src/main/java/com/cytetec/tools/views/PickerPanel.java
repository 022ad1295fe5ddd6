/*
 * Shows a bottom sheet with a single-column wheel that lists the current user's saved addresses,
 * and hands the chosen address to a listener on Done. The constructor inflates the layout, finds
 * its views and builds the dialog once. Each show() call rebuilds the wheel from
 * User.current.Adres before showing, so the list matches the addresses at that moment. The list
 * read in init is kept in a field and indexed by the wheel's value in onClick, so the list shown
 * and the list picked from are the same object. Both Done and Cancel close the sheet.
 */
package com.cytetec.tools.views;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.rey.material.widget.TextView;
import com.cytetec.R;
import com.cytetec.interfaces.Listener;
import com.cytetec.models.request.AddressDetail;
import com.cytetec.models.request.User;

import java.util.ArrayList;
import java.util.List;

public class PickerPanel implements View.OnClickListener {

    private View view;
    private Context activity;
    private int min = 0, max = 100, id;
    private TextView done, cancel;
    private NumberPicker picker;
    private BottomSheetDialog bottomSheetDialog;
    private BottomSheetBehavior bottomSheetBehavior;
    /**
     * The wheel is set to this index on each show, and the user's pick does not change it.
     */
    private int selectedValue = 0;
    private Listener<AddressDetail> listener;
    private String prefix, suffix;

    public PickerPanel(Context activity) {
        this.activity = activity;
        initView();
    }

    public PickerPanel(Context activity, Listener<AddressDetail> listener) {
        this.activity = activity;
        this.listener = listener;
        initView();
    }

    public PickerPanel setPrefix(String prefix) {
        this.prefix = prefix;
        return this;
    }

    public PickerPanel setSuffix(String suffix) {
        this.suffix = suffix;
        return this;
    }


    /**
     * Runs once from each constructor, so the dialog already exists when show() refreshes only its
     * content.
     */
    private void initView() {


        view = LayoutInflater.from(activity).inflate(R.layout.number_picker_panel, null, false);

        done = view.findViewById(R.id.done);
        cancel = view.findViewById(R.id.cancel);
        picker = view.findViewById(R.id.picker);


        initBottomSheet();
    }

    /**
     * Called by show() every time, so click listeners and wheel content are set again for each
     * show.
     */
    private void init() {

        done.setOnClickListener(this);
        cancel.setOnClickListener(this);

        // Stops the wheel's inner text field from taking focus, so values cannot be typed in and
        // no keyboard opens.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        setDividerColor(picker, activity.getResources().getColor(R.color.white)); //modifies divider color of numberpicker

        addressess = User.current.Adres;

        // With no addresses, the wheel holds one placeholder label at index 0, and Done later
        // sends nothing.
        if (addressess == null || addressess.isEmpty()) {
            picker.setMinValue(0);
            picker.setMaxValue(0);
            picker.setDisplayedValues(new String[]{"Kayıtlı Adres Bulunamadı"});

        } else {
            picker.setMinValue(0);
            // Wheel index i maps straight to addressess.get(i), so for 3 addresses the range is 0
            // to 2.
            picker.setMaxValue(addressess.size() - 1);

            List<String> adress = new ArrayList<>();
            for (AddressDetail addressDetail : addressess) {
                StringBuilder sb = new StringBuilder();
                // An entry with a null or empty name gets an empty label, not its address alone,
                // and the label count still equals the list size.
                if (addressDetail.getName() != null && !addressDetail.getName().equals("")) {
                    sb.append(addressDetail.getName());
                    sb.append("-");
                    sb.append(addressDetail.getFullAddress());
                    // Labels longer than 50 characters are cut to their first 50 and get "...", so
                    // a 60-character label ends up 53 characters long.
                    if (sb.length() > 50) {
                        sb = new StringBuilder(sb.substring(0, 50));
                        sb.append("...");
                    }
                }
                adress.add(sb.toString());
            }
            picker.setDisplayedValues(adress.toArray(new String[0]));
        }
        // Set after the range, which would otherwise clamp it.
        picker.setValue(selectedValue);


    }

    /**
     * Address list as read at the last show(). onClick reads it, so it stays null until show() is
     * first called.
     */
    private List<AddressDetail> addressess;


    public void show() {

        init();
        bottomSheetDialog.show();

    }

    private void initBottomSheet() {
        bottomSheetDialog = new BottomSheetDialog(activity);
        bottomSheetDialog.setContentView(view);

        // The behavior belongs to the parent that setContentView wrapped the view in, so this line
        // has to come after setContentView.
        bottomSheetBehavior = BottomSheetBehavior.from((View) view.getParent());
        bottomSheetBehavior.setHideable(true);

        ((View) view.getParent()).setBackgroundColor(activity.getResources().getColor(android.R.color.transparent));


    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Sends the address at the wheel's current index only when a listener is set and the
            // list is not empty. Any exception from the lookup or the listener is dropped, and the
            // sheet still closes.
            case R.id.done:
                if (listener != null) {
                    if (addressess != null && !addressess.isEmpty()) {
                        try {
                            listener.onDone(addressess.get(picker.getValue()));
                        } catch (Exception e) {

                        }
                    }
                }
                hide();
                break;
            case R.id.cancel:
                hide();
                break;
        }
    }

    private void hide() {

        bottomSheetDialog.hide();
        bottomSheetDialog.dismiss();
    }

    /**
     * Replaces the wheel's private selection-divider drawable by reflection, finding the field by
     * the name mSelectionDivider. If no field has that name nothing changes, and access errors are
     * only printed.
     */
    private void setDividerColor(NumberPicker picker, int color) {

        java.lang.reflect.Field[] pickerFields = NumberPicker.class.getDeclaredFields();
        for (java.lang.reflect.Field pf : pickerFields) {
            if (pf.getName().equals("mSelectionDivider")) {
                pf.setAccessible(true);
                try {
                    pf.set(picker, new ColorDrawable(color));
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }


    public PickerPanel setMin(int min) {
        this.min = min;
        return this;
    }

    public PickerPanel setMax(int max) {
        this.max = max;
        return this;
    }

    public PickerPanel setId(int id) {
        this.id = id;
        return this;
    }

    public int getId() {
        return id;
    }

    public PickerPanel setSelectedValue(int selectedValue) {
        this.selectedValue = selectedValue;
        return this;
    }

    public PickerPanel setListener(Listener<AddressDetail> listener) {
        this.listener = listener;
        return this;
    }
}
