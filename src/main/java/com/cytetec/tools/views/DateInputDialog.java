/*
 * Shows a non-cancelable, fully expanded bottom sheet with a date, hour and minute picker, and
 * passes the picked Date to a listener when Done is tapped. A constructor stores an optional
 * starting date and display pattern, and onCreateView inflates and binds the views. Each time init
 * runs it configures the picker and takes the current moment as the minimum date. Cancel only
 * hides the sheet, and Done does nothing unless a listener is set.
 */
package com.cytetec.tools.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.rey.material.widget.TextView;
import com.cytetec.R;
import com.cytetec.interfaces.Listener;
import com.cytetec.tools.views.base.BaseDialog;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateInputDialog extends BaseDialog {


    private Listener<Date> dateSelectListener;
    @BindView(R.id.done)
    TextView done;

    @BindView(R.id.cancel)
    TextView cancel;

    @BindView(R.id.single_day_picker)
    SingleDateAndTimePicker single_day_picker;

    private Date defaultDate;
    /**
     * Default display pattern, which the three-argument constructor replaces.
     */
    public String dateFormat = "EEE - hh:mm";


    public DateInputDialog(@NonNull Context context) {
        super(context, BottomSheetBehavior.STATE_EXPANDED);
        // Turns off dismissal by back press and by tapping outside, so within this class only
        // Cancel and Done close the sheet.
        setCancelable(false);
    }

    public DateInputDialog(@NonNull Context context, Date date) {
        super(context, BottomSheetBehavior.STATE_EXPANDED);
        setCancelable(false);
        defaultDate = date;
    }

    public DateInputDialog(@NonNull Context context, Date date, String dateFormat) {
        super(context, BottomSheetBehavior.STATE_EXPANDED);
        setCancelable(false);
        this.dateFormat = dateFormat;
        defaultDate = date;
    }


    @Override
    protected View onCreateView(LayoutInflater layoutInflater) {

        View view = layoutInflater.inflate(R.layout.date_input_view, null, false);
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void init() {

        single_day_picker.setDisplayHours(true);
        single_day_picker.setDisplayMinutes(true);
        // Hours are shown in 24-hour form rather than with AM/PM.
        single_day_picker.setIsAmPm(false);
        cancel.setOnClickListener(v -> hide());

        // Applies the Turkish locale tag to the picker's labels.
        single_day_picker.setCustomLocale(Locale.forLanguageTag("tr"));

        // Without a given date, the picker keeps its own starting value.
        if (defaultDate != null)
            single_day_picker.setDefaultDate(defaultDate);

        // The minimum is the moment init runs, not the moment the dialog was constructed.
        single_day_picker.setMinDate(Calendar.getInstance().getTime());
        // Done hands the picker's current date to the listener first and hides the sheet
        // afterwards.
        done.setOnClickListener(view -> {

            if (dateSelectListener != null) {

                if (single_day_picker.getDate().before(single_day_picker.getMinDate())) {
                    dateSelectListener.onDone(single_day_picker.getDate());
                    hide();
                } else {
                    dateSelectListener.onDone(single_day_picker.getDate());
                    hide();
                }

            }

        });
    }

    public DateInputDialog setDateSelectListener(Listener<Date> dateSelectListener) {
        this.dateSelectListener = dateSelectListener;
        return this;
    }


}
