/*
 * Stand-in for Toasty (es.dmoral.toasty): the library is not served on Maven Central. Written from
 * the app's calls: typed toasts (error, info, warning, normal, success) in the type's colour.
 */
package es.dmoral.toasty;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

public final class Toasty {
    public static final int LENGTH_SHORT = Toast.LENGTH_SHORT;
    public static final int LENGTH_LONG = Toast.LENGTH_LONG;

    private static final int ERROR = 0xFFD50000, INFO = 0xFF3F51B5, WARNING = 0xFFFFA900,
            NORMAL = 0xFF353A3E, SUCCESS = 0xFF388E3C;

    private Toasty() {
    }

    public static Toast error(@NonNull Context context, @NonNull CharSequence message, int duration) {
        return make(context, message, duration, ERROR);
    }

    public static Toast info(@NonNull Context context, @NonNull CharSequence message, int duration) {
        return make(context, message, duration, INFO);
    }

    public static Toast warning(@NonNull Context context, @NonNull CharSequence message, int duration) {
        return make(context, message, duration, WARNING);
    }

    public static Toast warning(@NonNull Context context, @StringRes int message) {
        return warning(context, context.getString(message), LENGTH_SHORT);
    }

    public static Toast normal(@NonNull Context context, @NonNull CharSequence message, int duration) {
        return make(context, message, duration, NORMAL);
    }

    public static Toast success(@NonNull Context context, @NonNull CharSequence message, int duration) {
        return make(context, message, duration, SUCCESS);
    }

    /** A text toast whose view is the message in white on a rounded bar of the type's colour. */
    @SuppressWarnings("deprecation")
    private static Toast make(Context context, CharSequence message, int duration, int colour) {
        // Unlike Toasty, whose error, info, success and warning toasts show the type's icon beside
        // the message by default, this stub gives every type a text-only view with no icon.
        Toast toast = Toast.makeText(context, message, duration);
        float density = context.getResources().getDisplayMetrics().density;
        GradientDrawable background = new GradientDrawable();
        background.setColor(colour);
        background.setCornerRadius(24 * density);
        TextView view = new TextView(context);
        int padding = Math.round(12 * density);
        view.setPadding(2 * padding, padding, 2 * padding, padding);
        view.setBackground(background);
        view.setTextColor(Color.WHITE);
        view.setText(message);
        toast.setView(view);
        return toast;
    }
}
