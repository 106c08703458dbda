/*
 * Builds an Android Toast whose view is inflated from the toast_layout resource, with the message
 * placed in its toastMessage text view. Callers pass a duration and a type; the type picks the
 * styling branch, and every branch here currently applies the same default background and white
 * text.
 */
package tv.torridex.pclass.ui.widget.toast;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import tv.torridex.pclass.R;

/**
 * Only static constants and one static factory method; nothing is stored between calls.
 */
public class MToast {


    /**
     * Show the view or text notification for a short period of time.
     */
    public static final int LENGTH_SHORT = 0;

    /**
     * Show the view or text notification for a long period of time.
     */
    public static final int LENGTH_LONG = 1;

    /**
     * The type codes run from 1 to 6 and share no values with each other. Their numbers overlap
     * the duration constants, so passing them in the wrong argument position is not rejected at
     * compile time.
     */
    public static final int SUCCESS = 1;

    public static final int WARNING = 2;

    public static final int ERROR = 3;

    public static final int INFO = 4;

    public static final int DEFAULT = 5;

    public static final int CONFUSING = 6;


    /**
     * Returns the toast without showing it, so the caller still has to call show(). The duration
     * argument is applied to the toast unchanged.
     */
    public static Toast makeText(Context context, String message, int duration, int type){
        Toast res = new Toast(context);
        // A type outside 1–6 matches no case. The toast then comes back with no custom view set.
        switch (type) {
            case SUCCESS:
                LayoutInflater inflater = LayoutInflater.from(context);
                // Inflated with a null parent, because the toast takes ownership of the view
                // through setView.
                View tm0 = inflater.inflate(R.layout.toast_layout, null, false);
                TextView tv0 = tm0.findViewById(R.id.toastMessage);
                tv0.setText(message);
                tv0.setBackgroundResource(R.drawable.bg_toast_default);
                tv0.setTextColor(Color.parseColor("#FFFFFF"));

                res.setView(tm0);

                break;
            case WARNING: {
                LayoutInflater inflater1 = LayoutInflater.from(context);
                View tm1 = inflater1.inflate(R.layout.toast_layout, null, false);
                TextView tv1 = tm1.findViewById(R.id.toastMessage);
                tv1.setText(message);

                tv1.setBackgroundResource(R.drawable.bg_toast_default);
                tv1.setTextColor(Color.parseColor("#FFFFFF"));

                res.setView(tm1);
                break;
            }
            case ERROR: {
                LayoutInflater inflater2 = LayoutInflater.from(context);
                View tm2 = inflater2.inflate(R.layout.toast_layout, null, false);
                TextView tv2 = tm2.findViewById(R.id.toastMessage);
                tv2.setText(message);

                tv2.setBackgroundResource(R.drawable.bg_toast_default);
                tv2.setTextColor(Color.parseColor("#FFFFFF"));

                res.setView(tm2);
                break;
            }
            case INFO: {
                LayoutInflater inflater3 = LayoutInflater.from(context);
                View tm3 = inflater3.inflate(R.layout.toast_layout, null, false);
                TextView tv3 = tm3.findViewById(R.id.toastMessage);
                tv3.setText(message);

                tv3.setBackgroundResource(R.drawable.bg_toast_default);
                tv3.setTextColor(Color.parseColor("#FFFFFF"));

                res.setView(tm3);
                break;
            }
            case DEFAULT: {
                LayoutInflater inflater4 = LayoutInflater.from(context);
                View tm4 = inflater4.inflate(R.layout.toast_layout, null, false);
                TextView tv4 = tm4.findViewById(R.id.toastMessage);
                tv4.setText(message);

                tv4.setBackgroundResource(R.drawable.bg_toast_default);
                tv4.setTextColor(Color.parseColor("#FFFFFF"));

                res.setView(tm4);
                break;
            }
            case CONFUSING: {
                LayoutInflater inflater5 = LayoutInflater.from(context);
                View tm5 = inflater5.inflate(R.layout.toast_layout, null, false);
                TextView tv5 = tm5.findViewById(R.id.toastMessage);
                tv5.setText(message);

                tv5.setBackgroundResource(R.drawable.bg_toast_default);
                tv5.setTextColor(Color.parseColor("#FFFFFF"));

                res.setView(tm5);
                break;
            }
        }
        // Set after the switch so the duration applies whichever branch ran.
        res.setDuration(duration);
        return res;
    }


}
