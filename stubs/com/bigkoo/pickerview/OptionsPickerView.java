// Small replacement for com.bigkoo.pickerview.OptionsPickerView: one to three linked wheels
// (the second lists the options under the first's pick, the third those under the second's);
// submit returns the picked positions to the OnOptionsSelectListener.
package com.bigkoo.pickerview;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * Fills its three NumberPicker wheels from nested lists. The Builder here only sets the first
 * wheel's start position, so the second and third wheels always open on their first option. The
 * library's Builder can also set those two.
 */
public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private final NumberPicker[] wheels = new NumberPicker[3];
    private final int selectOption;
    private List<T> options1Items;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;

    private OptionsPickerView(Builder builder) {
        super(builder.context, builder.title, builder.submitColor, builder.cancelColor, builder.dividerColor,
                builder.isDialog, builder.outSideCancelable);
        listener = builder.listener;
        selectOption = builder.option1;
        for (int i = 0; i < wheels.length; i++) {
            wheels[i] = addWheel(builder.textColorCenter, builder.contentTextSize, null);
        }
        wheels[0].setOnValueChangedListener((picker, oldVal, newVal) -> linkFrom(1));
        wheels[1].setOnValueChangedListener((picker, oldVal, newVal) -> linkFrom(2));
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        fill(wheels[0], texts(options1Items), selectOption);
        linkFrom(1);
    }

    /** Refills the wheels from the given one on, from the picks on the wheels before it. */
    private void linkFrom(int wheel) {
        int o1 = wheels[0].getValue();
        if (wheel <= 1) {
            fill(wheels[1], texts(options2Items == null || o1 >= options2Items.size() ? null : options2Items.get(o1)), 0);
        }
        int o2 = wheels[1].getValue();
        List<List<T>> third = options3Items == null || o1 >= options3Items.size() ? null : options3Items.get(o1);
        fill(wheels[2], texts(third == null || o2 >= third.size() ? null : third.get(o2)), 0);
    }

    private static String[] texts(List<?> items) {
        if (items == null) {
            return new String[0];
        }
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            Object item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        return texts;
    }

    @Override
    protected void returnData(View submit) {
        if (listener != null && options1Items != null && !options1Items.isEmpty()) {
            listener.onOptionsSelect(wheels[0].getValue(), wheels[1].getValue(), wheels[2].getValue(), submit);
        }
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private String title = "";
        private int submitColor = Color.BLUE, cancelColor = Color.BLUE, dividerColor = Color.LTGRAY;
        private int textColorCenter, contentTextSize, option1;
        private boolean isDialog, outSideCancelable = true;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setSubmitColor(int submitColor) {
            this.submitColor = submitColor;
            return this;
        }

        public Builder setCancelColor(int cancelColor) {
            this.cancelColor = cancelColor;
            return this;
        }

        public Builder setDividerColor(int dividerColor) {
            this.dividerColor = dividerColor;
            return this;
        }

        public Builder setTitleText(String title) {
            this.title = title;
            return this;
        }

        public Builder setTextColorCenter(int textColorCenter) {
            this.textColorCenter = textColorCenter;
            return this;
        }

        public Builder setContentTextSize(int contentTextSize) {
            this.contentTextSize = contentTextSize;
            return this;
        }

        public Builder isDialog(boolean isDialog) {
            this.isDialog = isDialog;
            return this;
        }

        public Builder setOutSideCancelable(boolean outSideCancelable) {
            this.outSideCancelable = outSideCancelable;
            return this;
        }

        /** Position the first wheel starts on. */
        public Builder setSelectOptions(int option1) {
            this.option1 = option1;
            return this;
        }

        public <T> OptionsPickerView<T> build() {
            return new OptionsPickerView<>(this);
        }
    }
}
