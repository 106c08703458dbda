/*
 * Hosts a SketchView for freehand drawing, with a toolbar for pen size, color, undo, clear and
 * exit. onCreateView inflates the layout, wires every button to this fragment, applies a default
 * pen of size 5, then attaches a fresh SketchData for the view to draw into. The pen and color
 * buttons toggle their radio groups, and opening one group always hides the other. Each radio
 * check updates the stored color or size and then pushes both to the sketch view. The exit button
 * hands control to the host activity through HandWritingCallBack, which onAttach requires the host
 * to implement.
 */
package com.cynorel.whiteboardlib.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.cynorel.whiteboardlib.R;
import com.cynorel.whiteboardlib.bean.SketchData;
import com.cynorel.whiteboardlib.view.SketchView;

import java.util.ArrayList;
import java.util.List;

/**
 * 手写fragment
 * 增加4种笔画，5种颜色。
 */

public class HandWritingFragment extends Fragment implements SketchView.OnDrawChangedListener,
        View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private Activity activity;
    /**
     * The current pen color starts as black from the constructor. It is re-applied along with the
     * size on every radio check.
     */
    private int strokeColor;
    private int size;
    private ImageView livePen, liveConceal, liveCancel, liveRemove, liveOut;
    private RadioGroup colorLayout, sizeLayout;
    private List<SketchData> sketchDataList = new ArrayList<>();
    private SketchView mSketchView;
    private HandWritingCallBack callBack;
    /**
     * These are ARGB values for the five color radio buttons, parsed once when the class loads.
     */
    public static final int COLOR_BLACK = Color.parseColor("#ff000000");
    public static final int COLOR_RED = Color.parseColor("#ffff4444");
    public static final int COLOR_GREEN = Color.parseColor("#ff99cc00");
    public static final int COLOR_ORANGE = Color.parseColor("#ffffbb33");
    public static final int COLOR_BLUE = Color.parseColor("#ff33b5e5");


    int strokeType;
    /**
     * It is passed unchanged to SketchView, as the type in setSize and the mode in setEditMode,
     * and it is only ever set to 2.
     */
    int strokeMode;

    public HandWritingFragment() {
        strokeColor = COLOR_BLACK;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
        // The cast throws ClassCastException when the host activity does not implement
        // HandWritingCallBack, so every host must implement it.
        callBack = (HandWritingCallBack) activity;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_handwirting, container, false);
        // findView must come first, because initDrawParams and initData both use mSketchView,
        // which it assigns.
        findView(v);
        initDrawParams();
        initData();
        return v;
    }

    private void initData() {
        SketchData data = new SketchData();
        // The list field outlives the view, so each time the view is created another SketchData is
        // appended.
        sketchDataList.add(data);
        mSketchView.setSketchData(data);
    }

    private void initDrawParams() {
        strokeMode = 2;
        // Size 5 is the same value the small radio button sets, so the starting pen matches
        // choosing S.
        size = 5;
        setPenSize(size, strokeMode);
    }

    private void findView(View v) {
        mSketchView = v.findViewById(R.id.sketch_view);
        livePen = v.findViewById(R.id.live_pen);
        liveConceal = v.findViewById(R.id.live_conceal);
        liveCancel = v.findViewById(R.id.live_cancel);
        liveRemove = v.findViewById(R.id.live_remove);
        liveOut = v.findViewById(R.id.live_out);
        colorLayout = v.findViewById(R.id.stroke_color_radio_group);
        sizeLayout = v.findViewById(R.id.stroke_size_radio_group);

        livePen.setOnClickListener(this);
        liveConceal.setOnClickListener(this);
        liveCancel.setOnClickListener(this);
        liveRemove.setOnClickListener(this);
        liveOut.setOnClickListener(this);

        RadioButton colorBlack = v.findViewById(R.id.stroke_color_black);
        colorBlack.setOnCheckedChangeListener(this);
        RadioButton colorRed = v.findViewById(R.id.stroke_color_red);
        colorRed.setOnCheckedChangeListener(this);
        RadioButton colorGreen = v.findViewById(R.id.stroke_color_green);
        colorGreen.setOnCheckedChangeListener(this);
        RadioButton colorOrange = v.findViewById(R.id.stroke_color_orange);
        colorOrange.setOnCheckedChangeListener(this);
        RadioButton colorBlue = v.findViewById(R.id.stroke_color_blue);
        colorBlue.setOnCheckedChangeListener(this);
        RadioButton sizeS = v.findViewById(R.id.stroke_s_size_black);
        sizeS.setOnCheckedChangeListener(this);
        RadioButton sizeM = v.findViewById(R.id.stroke_m_size_black);
        sizeM.setOnCheckedChangeListener(this);
        RadioButton sizeL = v.findViewById(R.id.stroke_l_size_black);
        sizeL.setOnCheckedChangeListener(this);
        RadioButton sizeXL = v.findViewById(R.id.stroke_xl_size_black);
        sizeXL.setOnCheckedChangeListener(this);
        // The sketch view reports drawing changes back here, but onDrawChanged ignores them.
        mSketchView.setOnDrawChangedListener(this);
    }

    /**
     * The edit mode is set from strokeMode, and nothing in this class calls this method.
     */
    public void setPenParams() {
        mSketchView.setEditMode(strokeMode);
    }

    public void setPenSize(int size, int type) {
        mSketchView.setSize(size, type);
    }

    public void setPenColor(int color) {
        mSketchView.setStrokeColor(color);
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onDrawChanged() {

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.live_pen) {
            // Hiding the color group first ensures at most one picker is open; a second tap on the
            // pen closes the size group.
            colorLayout.setVisibility(View.GONE);
            if (sizeLayout.getVisibility() == View.VISIBLE) {
                sizeLayout.setVisibility(View.GONE);
            } else {
                sizeLayout.setVisibility(View.VISIBLE);
            }

        } else if (id == R.id.live_conceal) {
            sizeLayout.setVisibility(View.GONE);
            if (colorLayout.getVisibility() == View.VISIBLE) {
                colorLayout.setVisibility(View.GONE);
            } else {
                colorLayout.setVisibility(View.VISIBLE);
            }

        } else if (id == R.id.live_cancel) {
            //撤销
            mSketchView.undo();
        } else if (id == R.id.live_remove) {
            //清屏
            mSketchView.erase();
        } else if (id == R.id.live_out) {
            // With no host callback the tap does nothing, and the board is not cleared either.
            if (callBack != null) {
                callBack.handWritingOut();
                // The host is notified before erase, while the drawing is still on the view.
                mSketchView.erase();
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        int id = compoundButton.getId();
        // Only a button becoming checked acts, so the false event from the button being unchecked
        // in the same group is ignored.
        if (b) {
            if (id == R.id.stroke_color_black) {
                strokeColor = COLOR_BLACK;
            } else if (id == R.id.stroke_color_red) {
                strokeColor = COLOR_RED;
            } else if (id == R.id.stroke_color_green) {
                strokeColor = COLOR_GREEN;
            } else if (id == R.id.stroke_color_orange) {
                strokeColor = COLOR_ORANGE;
            } else if (id == R.id.stroke_color_blue) {
                strokeColor = COLOR_BLUE;
            } else if (id == R.id.stroke_s_size_black) {
                size = 5;
            } else if (id == R.id.stroke_m_size_black) {
                size = 8;
            } else if (id == R.id.stroke_l_size_black) {
                size = 10;
            } else if (id == R.id.stroke_xl_size_black) {
                size = 14;
            }
            // Color and size are both re-sent whichever group changed; for example, picking red
            // after M still sends size 8.
            setPenColor(strokeColor);
            setPenSize(size, strokeMode);
        }
    }


}
