// Stand-in for Android-PickerView's OptionsPickerView (com.bigkoo.pickerview.view), written from
// this app's calls: a dialog with the custom layout above three linked wheels (each item shows its
// toString). The second wheel lists the items under the first wheel's choice and the third those
// under the second's. returnData reports the chosen indexes.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OptionsPickerView<T> {

    private final OnOptionsSelectListener selectListener;
    private final boolean restoreItem;
    private final Dialog dialog;
    private final LinearLayout root;
    private final NumberPicker wheel1;
    private final NumberPicker wheel2;
    private final NumberPicker wheel3;
    private List<T> options1 = new ArrayList<>();
    private List<List<T>> options2 = new ArrayList<>();
    private List<List<List<T>>> options3 = new ArrayList<>();

    public OptionsPickerView(Context context, OnOptionsSelectListener selectListener, int layoutRes,
                             CustomListener customListener, boolean isDialog, boolean outSideCancelable,
                             int contentTextSize, boolean restoreItem, float lineSpacingMultiplier) {
        this.selectListener = selectListener;
        this.restoreItem = restoreItem;
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        if (layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(layoutRes, root, false);
            root.addView(custom);
            if (customListener != null) {
                customListener.customLayout(custom);
            }
        }
        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        float textPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, contentTextSize,
                context.getResources().getDisplayMetrics());
        // Three rows show: the chosen one and one on each side.
        int wheelHeight = (int) (3 * textPx * lineSpacingMultiplier);
        wheel1 = addWheel(wheels, textPx, wheelHeight);
        wheel2 = addWheel(wheels, textPx, wheelHeight);
        wheel3 = addWheel(wheels, textPx, wheelHeight);
        root.addView(wheels);
        wheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillInnerWheels();
            }
        });
        wheel2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fill(wheel3, at(at(options3, wheel1.getValue()), wheel2.getValue()), keep(wheel3));
            }
        });

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(outSideCancelable);
        Window window = dialog.getWindow();
        if (window != null && !isDialog) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private static NumberPicker addWheel(LinearLayout parent, float textPx, int height) {
        NumberPicker wheel = new NumberPicker(parent.getContext());
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // NumberPicker.setTextSize exists only from API 29, so on older devices the wheel keeps
        // its default size and setContentTextSize has no effect here, unlike the library, whose
        // wheels use the size on every version.
        if (Build.VERSION.SDK_INT >= 29) {
            wheel.setTextSize(textPx);
        }
        parent.addView(wheel, new LinearLayout.LayoutParams(0, height, 1f));
        return wheel;
    }

    /** The three levels: options2.get(i) belongs to options1.get(i), options3.get(i).get(j) to options2.get(i).get(j). */
    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        this.options1 = options1 == null ? new ArrayList<T>() : options1;
        this.options2 = options2 == null ? new ArrayList<List<T>>() : options2;
        this.options3 = options3 == null ? new ArrayList<List<List<T>>>() : options3;
        fill(wheel1, this.options1, 0);
        fillInnerWheels();
    }

    private void fillInnerWheels() {
        fill(wheel2, at(options2, wheel1.getValue()), keep(wheel2));
        fill(wheel3, at(at(options3, wheel1.getValue()), wheel2.getValue()), keep(wheel3));
    }

    private int keep(NumberPicker wheel) {
        return restoreItem ? wheel.getValue() : 0;
    }

    private static <E> List<E> at(List<List<E>> lists, int index) {
        return index < lists.size() && lists.get(index) != null ? lists.get(index) : new ArrayList<E>();
    }

    /** Shows items on a wheel (a single blank row when there are none) at index selected. */
    private static void fill(NumberPicker wheel, List<?> items, int selected) {
        // A null or empty inner level still shows a wheel with one blank row here, unlike the
        // library, which hides the second and third wheels when their lists are null.
        String[] labels = new String[Math.max(1, items.size())];
        Arrays.fill(labels, "");
        for (int i = 0; i < items.size(); i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
        wheel.setWrapSelectorWheel(false);
        wheel.setValue(Math.min(selected, labels.length - 1));
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /** Reports the wheels' current indexes to the OnOptionsSelectListener. */
    public void returnData() {
        if (selectListener != null) {
            selectListener.onOptionsSelect(wheel1.getValue(), wheel2.getValue(), wheel3.getValue(), root);
        }
    }
}
