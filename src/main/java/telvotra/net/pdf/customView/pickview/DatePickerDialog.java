/*
 * Builds a dialog with one or two date pickers and reports the picked date(s) through a listener.
 * The Builder collects the year bounds, the range flag and a starting date, and create() applies
 * the same bounds and start date to both pickers. In single mode the end row is hidden and confirm
 * sends an int array. In range mode confirm sends two yyyy/MM/dd strings. Both buttons dismiss the
 * dialog before the listener is called, and a null listener just closes it.
 */
package telvotra.net.pdf.customView.pickview;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Locale;

import telvotra.net.pdf.R;

/**
 * 日期选择对话框：选择一天，或选择起止两天（时间段），日期格式 yyyy/MM/dd
 */
public class DatePickerDialog extends Dialog {

    /**
     * Single mode gets {year, month 1-12, day}, range mode gets two formatted strings, and
     * onCancel comes only from the cancel button.
     */
    public interface OnDateSelectedListener {
        void onDateSelected(int[] dates);

        void onCancel();

        void onDateSelected(String start, String end);
    }

    /**
     * Only Builder.create() makes instances, and it needs every view id it looks up to exist in
     * dialog_date_picker.
     */
    private DatePickerDialog(Context context) {
        super(context, R.style.CustomDialog);
        setContentView(R.layout.dialog_date_picker);
    }

    private static String format(DatePicker picker) {
        // DatePicker months are 0-based, so month index 0 becomes 01. The year is zero-padded to
        // four digits.
        return String.format(Locale.CHINA, "%04d/%02d/%02d", picker.getYear(), picker.getMonth() + 1, picker.getDayOfMonth());
    }

    public static class Builder {
        private final Context context;
        private final boolean range;
        /**
         * Inclusive year bounds, turned into real min and max dates only when create() runs.
         */
        private int minYear = 1900, maxYear = 2100;
        /**
         * Year and day are kept one below the real value and the month as DatePicker's 0-based
         * index; create() adds 1 back to year and day.
         */
        private int selectYear, selectMonth, selectDay;
        private OnDateSelectedListener listener;

        /**
         * @param range true 选择时间段
         */
        public Builder(Context context, boolean range) {
            this.context = context;
            this.range = range;
            // Stores today minus one on year and day so that create()'s +1 restores today. For
            // example, on the 15th selectDay is 14 and the picker gets 15.
            Calendar today = Calendar.getInstance();
            selectYear = today.get(Calendar.YEAR) - 1;
            selectMonth = today.get(Calendar.MONTH);
            selectDay = today.get(Calendar.DAY_OF_MONTH) - 1;
        }

        public Builder setMinYear(int minYear) {
            this.minYear = minYear;
            return this;
        }

        public Builder setMaxYear(int maxYear) {
            this.maxYear = maxYear;
            return this;
        }

        //选中的年、月、日都从0开始计
        public Builder setSelectYear(int selectYear) {
            // Pass the real year minus one, because create() adds 1.
            this.selectYear = selectYear;
            return this;
        }

        public Builder setSelectMonth(int selectMonth) {
            this.selectMonth = selectMonth;
            return this;
        }

        public Builder setSelectDay(int selectDay) {
            // Pass the real day minus one, so 0 selects the first of the month.
            this.selectDay = selectDay;
            return this;
        }

        public Builder setOnDateSelectedListener(OnDateSelectedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Only the date fields are set on min and max, so their time of day is the moment create()
         * runs. Setters called after create() have no effect on this dialog.
         */
        public DatePickerDialog create() {
            final DatePickerDialog dialog = new DatePickerDialog(context);
            final DatePicker start = dialog.findViewById(R.id.dp_start);
            final DatePicker end = dialog.findViewById(R.id.dp_end);
            Calendar min = Calendar.getInstance();
            min.set(minYear, Calendar.JANUARY, 1);
            Calendar max = Calendar.getInstance();
            max.set(maxYear, Calendar.DECEMBER, 31);
            // Both pickers get bounds and the start date even in single mode, where the end picker
            // stays hidden.
            for (DatePicker picker : new DatePicker[]{start, end}) {
                picker.setMinDate(min.getTimeInMillis());
                picker.setMaxDate(max.getTimeInMillis());
                // Adds back the offsets kept in selectYear and selectDay; selectMonth is already
                // what DatePicker expects.
                picker.updateDate(selectYear + 1, selectMonth, selectDay + 1);
            }
            ((TextView) dialog.findViewById(R.id.tv_picker_title)).setText(range ? "选择时间段" : "选择日期");
            dialog.findViewById(R.id.ll_picker_end).setVisibility(range ? View.VISIBLE : View.GONE);
            dialog.findViewById(R.id.tv_picker_cancel).setOnClickListener(v -> {
                dialog.dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
            });
            dialog.findViewById(R.id.tv_picker_confirm).setOnClickListener(v -> {
                // Dismissing first closes the dialog even when no listener is set.
                dialog.dismiss();
                if (listener == null) {
                    return;
                }
                if (range) {
                    listener.onDateSelected(format(start), format(end));
                } else {
                    // Month is shifted to 1-12 here, unlike the 0-based value setSelectMonth
                    // takes.
                    listener.onDateSelected(new int[]{start.getYear(), start.getMonth() + 1, start.getDayOfMonth()});
                }
            });
            return dialog;
        }
    }
}
